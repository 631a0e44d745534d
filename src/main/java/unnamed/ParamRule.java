package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Rule for one field of a protocol model, read by ProtocolParamChecker when it checks a request's
 * JSON. The default bounds are the widest values of their type, so they never reject a value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParamRule {
    boolean isMustFill() default false;

    int[] intValues() default {};

    int maxValue() default Integer.MAX_VALUE;

    int minValue() default Integer.MIN_VALUE;

    double[] doubleValues() default {};

    double maxDoubleValue() default Double.MAX_VALUE;

    double minDoubleValue() default -Double.MAX_VALUE;

    boolean isLonLat() default false;
}
