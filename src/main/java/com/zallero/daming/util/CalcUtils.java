package com.zallero.daming.util;

import java.math.BigDecimal;

/**
 * 金额计算: 经 BigDecimal 计算, 避免 double 直接相加的误差 (0.1 + 0.2)
 */
public class CalcUtils {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }
}
