/*
 * Holds four values by adding a public final fourth field to Triple; of is a static shorthand for
 * the constructor, and equals and hashCode extend the inherited ones with the fourth value.
 */
package com.obtatec.framework.util;

/**
 * 四值对封装类
 */
public class Quadruple extends Triple {

    /**
     * 第四个参数
     */
    public final Object fourth;

    /**
     * 构造方法
     */
    public Quadruple(Object first, Object second, Object third, Object fourth) {
        super(first, second, third);
        this.fourth = fourth;
    }

    /**
     * 构建方法
     * 
     * @return Quadruple
     */
    public static Quadruple of(Object first, Object second, Object third, Object fourth) {
        return new Quadruple(first, second, third, fourth);
    }

    /**
     * 比较对象是否相等
     * 
     * @param other 对象
     * @return boolean
     */
    @Override
    public boolean equals(Object other) {
        // Any object that is not a Quadruple, a plain Triple included, compares unequal.
        if (!(other instanceof  Quadruple))
            return false;
        Quadruple otherQuadruple = (Quadruple)other;
        // The fourth values compare null-safely, so two null fourths match.
        return super.equals(other) && ObjectUtils.equals(otherQuadruple.fourth, fourth);
    }

    /**
     * 返回对象的hash code值
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        // A null fourth contributes 0 to the XOR, so the hash then equals the inherited
        // three-value hash.
        return super.hashCode() ^ (fourth == null ? 0 : fourth.hashCode());
    }
}
