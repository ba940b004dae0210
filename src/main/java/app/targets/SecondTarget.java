package app.targets;

/** Named by app.classnames.ClassNames, which reads its canonical name. */
public class SecondTarget {
}
