/*
 * Declares an empty public class with no fields or methods.
 */
package com.wz.common.alioss;

public class XhxOssUpload {
}
