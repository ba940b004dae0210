/*
 * Exposes the fully qualified canonical names of FirstTarget and SecondTarget as strings.
 */
package app.classnames

import app.targets.FirstTarget
import app.targets.SecondTarget

object ClassNames
{
    val firstName:String =FirstTarget::class.java.canonicalName

    val secondName:String =SecondTarget::class.java.canonicalName

}
