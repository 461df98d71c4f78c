// Stand-in for Android-skin-support 4.0.x: marks an activity as skinned (here every activity using the skin delegate is).
package skin.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Skinable {
}
