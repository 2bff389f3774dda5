package com.taobao.munion.request;

public class ParamsHolder
{
}
