// Stand-in for the page's tag library, which is not to be had: hands all its work on to MyFaces 1.1's HtmlOutputTextTag.
package org.seasar.teeda.core.taglib.html;

public class OutputTextTag extends org.apache.myfaces.taglib.html.HtmlOutputTextTag {
}
