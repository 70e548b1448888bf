// Stand-in for the page's tag library, which is not to be had: hands all its work on to MyFaces 1.1's SelectItemTag.
package org.seasar.teeda.core.taglib.core;

public class SelectItemTag extends org.apache.myfaces.taglib.core.SelectItemTag {
}
