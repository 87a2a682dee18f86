// Stand-in for ButterKnife 7's field annotation: the older screens' fields are bound by their checked-in
// X$$ViewBinder classes, so it only marks them.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
