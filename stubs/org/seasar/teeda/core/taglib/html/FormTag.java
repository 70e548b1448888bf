// Stand-in for the page's tag library, which is not to be had: hands all its work on to MyFaces 1.1's HtmlFormTag.
package org.seasar.teeda.core.taglib.html;

public class FormTag extends org.apache.myfaces.taglib.html.HtmlFormTag {
}
