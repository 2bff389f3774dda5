/*
 * Empty package-private class with no members or behaviour.
 */
package com.quarivan.library.bean;

class BeanPlaceholder {
}
