/*
 * BigDecimal helpers that accept null: add and subtract treat null operands as zero, and subtract
 * clamps a negative result to zero unless told not to. Divide and multiply convert both numbers
 * through doubleValue and round to two decimals, half-up.
 */
package com.galnelor.fnc.util;

import java.math.BigDecimal;

public class NumberArithmeticUtils {
    /**
     * Example: safeAdd(null, 1.5, null) gives 0 + 1.5 + 0 = 1.5; a null varargs array leaves sum
     * as it is.
     */
    public static BigDecimal safeAdd(BigDecimal sum, BigDecimal... augend) {
        sum = setDefaultValue(sum);
        if (augend != null) {
            for (BigDecimal b : augend) {
                b = setDefaultValue(b);
                sum = sum.add(b);
            }
        }
        return sum;
    }

    public static BigDecimal safeSubtract(BigDecimal minuend, BigDecimal... subtrahend) {
        return safeSubtract(true, minuend, subtrahend);
    }

    /**
     * isNotNegative is unboxed, so it must be non-null. Example: 5 - 3 - 4 = -2, which is returned
     * as 0 when isNotNegative is true.
     */
    public static BigDecimal safeSubtract(Boolean isNotNegative, BigDecimal minuend, BigDecimal... subtrahend) {
        minuend = setDefaultValue(minuend);
        if (subtrahend != null) {
            for (BigDecimal b : subtrahend) {
                b = setDefaultValue(b);
                minuend = minuend.subtract(b);
            }
        }
        if (isNotNegative && minuend.compareTo(BigDecimal.ZERO) == -1) {
            return BigDecimal.ZERO;
        }
        return minuend;
    }

    private static BigDecimal setDefaultValue(BigDecimal value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        return value;
    }

    public static <T extends Number> BigDecimal safeDivide(T value1, T value2) {
        return safeDivide(value1, value2, BigDecimal.ZERO);
    }

    /**
     * Division by zero throws ArithmeticException, which is caught and gives defaultValue.
     * Example: 1 / 3 = 0.33.
     */
    public static <T extends Number> BigDecimal safeDivide(T value1, T value2, BigDecimal defaultValue) {
        if (value1 != null && value2 != null) {
            try {
                BigDecimal b1 = BigDecimal.valueOf(value1.doubleValue());
                BigDecimal b2 = BigDecimal.valueOf(value2.doubleValue());
                return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static <T extends Number> BigDecimal safeMultiply(T value1, T value2) {
        if (value1 != null && value2 != null) {

            BigDecimal b1 = BigDecimal.valueOf(value1.doubleValue());
            BigDecimal b2 = BigDecimal.valueOf(value2.doubleValue());
            // Example: 2.345 × 1 = 2.345, rounded half-up to 2.35.
            return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        return BigDecimal.ZERO;
    }
}
