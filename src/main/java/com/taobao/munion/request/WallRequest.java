/*
 * Request type with no members of its own; all of its behavior comes from BaseRequest.
 */
package com.taobao.munion.request;

import com.taobao.munion.net.BaseRequest;

public class WallRequest extends BaseRequest
{

}
