/*
 * Declares no fields or methods, so it carries no state or behavior.
 */
package com.obtatec.quarivan.business.activities;

class EmptyHolder {

}
