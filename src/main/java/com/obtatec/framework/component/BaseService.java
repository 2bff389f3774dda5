/*
 * Empty abstract base over Service whose instances ActivityStack.pushService and removeService
 * accept.
 */
package com.obtatec.framework.component;

import android.app.Service;

public abstract class BaseService extends Service {
}
