package com.garberio.android.modal

/**
 * The json field is nullable, so code reading a build must handle a missing serialized payload.
 */
data class Build(val id:Int, var name:String, var json:String?)
