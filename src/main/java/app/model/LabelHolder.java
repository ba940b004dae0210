/*
 * Mutable holder for a single label string, null until setLabel runs.
 */
package app.model;

public class LabelHolder {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
