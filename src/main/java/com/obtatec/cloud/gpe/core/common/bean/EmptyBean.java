/*
 * Package-private class with no fields or methods.
 */
package com.obtatec.cloud.gpe.core.common.bean;

class EmptyBean {

}
