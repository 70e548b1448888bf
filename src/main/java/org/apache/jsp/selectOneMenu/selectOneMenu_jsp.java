/*
 * Renders an HTML page whose body is a Teeda view holding one form: a messages list, two required
 * single-select menus each followed by an output text bound to the same expression, and a command
 * button. _jspService writes the fixed HTML shell and calls writeView, which calls writeForm,
 * which calls one write method per child tag in page order. Each write method borrows a handler
 * from its pool, sets page context, parent and attributes, runs doStartTag and doEndTag, and hands
 * the handler back to the pool. A write method returns true when doEndTag returns SKIP_PAGE, and
 * every caller then returns at once, so no later markup is written. The tag handler pools are
 * created in _jspInit and released in _jspDestroy, so requests may only be served between those
 * two calls.
 */
package org.apache.jsp.selectOneMenu;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.seasar.teeda.core.taglib.core.SelectItemTag;
import org.seasar.teeda.core.taglib.core.SelectItemsTag;
import org.seasar.teeda.core.taglib.core.ViewTag;
import org.seasar.teeda.core.taglib.html.CommandButtonTag;
import org.seasar.teeda.core.taglib.html.FormTag;
import org.seasar.teeda.core.taglib.html.MessagesTag;
import org.seasar.teeda.core.taglib.html.OutputTextTag;
import org.seasar.teeda.core.taglib.html.SelectOneMenuTag;

/**
 * Page servlet built on Jasper's HttpJspBase; it implements JspSourceDependent so the container
 * can ask for the files the page depends on.
 */
public final class selectOneMenu_jsp extends HttpJspBase implements
        JspSourceDependent {

    /**
     * Returned as is by getDependants; this class never assigns it.
     */
    private static java.util.List _jspx_dependants;

    /**
     * Pools hold one kind of handler each, keyed by tag class, so the three selectItem tags share
     * one pool, and the two selectOneMenu tags and the two outputText tags share theirs.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jsp_taghandlerpool_f_view;

    private org.apache.jasper.runtime.TagHandlerPool _jsp_taghandlerpool_h_form;

    private org.apache.jasper.runtime.TagHandlerPool _jsp_taghandlerpool_h_messages;

    private org.apache.jasper.runtime.TagHandlerPool _jsp_taghandlerpool_h_selectOneMenu;

    private org.apache.jasper.runtime.TagHandlerPool _jsp_taghandlerpool_f_selectItem;

    private org.apache.jasper.runtime.TagHandlerPool _jsp_taghandlerpool_h_outputText;

    private org.apache.jasper.runtime.TagHandlerPool _jsp_taghandlerpool_f_selectItems;

    private org.apache.jasper.runtime.TagHandlerPool _jsp_taghandlerpool_h_commandButton;

    /**
     * Hands back the static dependants list without copying it.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates one pool per tag class from the servlet config; every write method calls get on
     * these fields, so this must run before the first request or those calls fail with a
     * NullPointerException.
     */
    public void _jspInit() {
        _jsp_taghandlerpool_f_view = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jsp_taghandlerpool_h_form = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jsp_taghandlerpool_h_messages = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jsp_taghandlerpool_h_selectOneMenu = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jsp_taghandlerpool_f_selectItem = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jsp_taghandlerpool_h_outputText = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jsp_taghandlerpool_f_selectItems = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jsp_taghandlerpool_h_commandButton = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
    }

    /**
     * Counterpart of _jspInit: calls release on all eight pools, one call per pool created there.
     */
    public void _jspDestroy() {
        _jsp_taghandlerpool_f_view.release();
        _jsp_taghandlerpool_h_form.release();
        _jsp_taghandlerpool_h_messages.release();
        _jsp_taghandlerpool_h_selectOneMenu.release();
        _jsp_taghandlerpool_f_selectItem.release();
        _jsp_taghandlerpool_h_outputText.release();
        _jsp_taghandlerpool_f_selectItems.release();
        _jsp_taghandlerpool_h_commandButton.release();
    }

    /**
     * Entry point for every request: sets up the page context, writes the page and always releases
     * the page context in the finally block, also when writeView ends the page early.
     */
    public void _jspService(HttpServletRequest request,
            HttpServletResponse response) throws java.io.IOException,
            ServletException {
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type and charset are set before the page context and writer are
            // obtained, so the writer encodes in UTF-8.
            response.setContentType("text/html; charset=UTF-8");
            // Arguments are: no error page URL, a session is needed, an 8192-character buffer, and
            // autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            out = pageContext.getOut();

            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("<html>\r\n");
            out.write("<head>\r\n");
            out.write("<title>selectOneMenu.jsp</title>\r\n");
            out.write("</head>\r\n");
            out.write("<body>\r\n");
            // A true result means a tag asked to skip the rest of the page, so the closing body
            // and html tags are not written.
            if (writeView(pageContext))
                return;
            out.write("\r\n");
            out.write("</body>\r\n");
            out.write("</html>\r\n");
        } catch (Throwable t) {
            // SkipPageException marks a deliberate stop and is dropped without output; any other
            // throwable goes to the page context's error handling.
            if (!(t instanceof SkipPageException)) {
                // Buffered output is discarded first so the error output is not mixed with half a
                // page; only a buffered writer has anything to clear.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // pageContext is still null if getPageContext itself threw, and then there is
                // nothing to hand the error to.
                if (pageContext != null)
                    pageContext.handlePageException(t);
            }
        } finally {
            // The factory is null only when getDefaultFactory was never reached or failed;
            // otherwise the page context is released on every exit path.
            if (_jspxFactory != null)
                _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Runs the outermost view tag with no parent and writes the form inside its body; returns true
     * when any tag in the page ends it.
     */
    private boolean writeView(PageContext pageContext) throws Throwable {
        JspWriter out = pageContext.getOut();
        ViewTag viewTag = (ViewTag) _jsp_taghandlerpool_f_view
                .get(org.seasar.teeda.core.taglib.core.ViewTag.class);
        viewTag.setPageContext(pageContext);
        viewTag.setParent(null);
        int doStartTagResult = viewTag.doStartTag();
        // SKIP_BODY leaves the body out entirely; EVAL_BODY_INCLUDE writes it straight to the
        // current writer; any other start result buffers it.
        if (doStartTagResult != Tag.SKIP_BODY) {
            if (doStartTagResult != Tag.EVAL_BODY_INCLUDE) {
                // For a buffered body the writer is swapped for a BodyContent that the tag
                // receives, and doInitBody runs once before the first pass.
                out = pageContext.pushBody();
                viewTag.setBodyContent((BodyContent) out);
                viewTag.doInitBody();
            }
            // Each pass writes the whitespace and the whole form again; the loop repeats while
            // doAfterBody returns EVAL_BODY_AGAIN, so a tag returning SKIP_BODY gives exactly one
            // pass.
            do {
                out.write('\r');
                out.write('\n');
                out.write("\r\n");
                out.write("\r\n");
                out.write("\t");
                if (writeForm(viewTag, pageContext))
                    return true;
                out.write('\r');
                out.write('\n');
            } while (viewTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            // popBody must mirror the earlier pushBody so later output goes to the enclosing
            // writer again; it is skipped when the body was written directly.
            if (doStartTagResult != Tag.EVAL_BODY_INCLUDE)
                out = pageContext.popBody();
        }
        // The handler is returned to the pool on both branches before the result is reported to
        // the caller.
        if (viewTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_f_view.reuse(viewTag);
            return true;
        } else {
            _jsp_taghandlerpool_f_view.reuse(viewTag);
            return false;
        }
    }

    /**
     * Runs the form tag under the view and writes its six children in page order; unlike writeView
     * it writes the body straight to the current writer for any start result other than SKIP_BODY
     * and makes one pass only.
     */
    private boolean writeForm(JspTag parent, PageContext pageContext)
            throws Throwable {
        JspWriter out = pageContext.getOut();
        FormTag formTag = (FormTag) _jsp_taghandlerpool_h_form
                .get(org.seasar.teeda.core.taglib.html.FormTag.class);
        formTag.setPageContext(pageContext);
        // The parent is cast to the classic Tag interface, so a parent that is only a JspTag would
        // raise a ClassCastException here.
        formTag.setParent((Tag) parent);
        int doStartTagResult = formTag.doStartTag();
        if (doStartTagResult != Tag.SKIP_BODY) {
            out.write("\r\n");
            out.write("\t\t");
            if (writeMessages(formTag, pageContext))
                return true;
            out.write("\r\n");
            out.write("\t\t");
            if (writeFirstSelectOneMenu(formTag, pageContext))
                return true;
            out.write("\r\n");
            out.write("\t\t<br/>\r\n");
            out.write("\t    ");
            if (writeFirstOutputText(formTag, pageContext))
                return true;
            out.write("\r\n");
            out.write("\t\t<br/>\r\n");
            out.write("\t\t<br/>\r\n");
            out.write("\t\t");
            if (writeSecondSelectOneMenu(formTag, pageContext))
                return true;
            out.write("\r\n");
            out.write("\t\t<br/>\r\n");
            out.write("\t    ");
            if (writeSecondOutputText(formTag, pageContext))
                return true;
            out.write("\r\n");
            out.write("\t\t<br/>\r\n");
            out.write("\t    ");
            if (writeCommandButton(formTag, pageContext))
                return true;
            out.write('\r');
            out.write('\n');
            out.write('\t');
        }
        // doEndTag runs whether or not the body was written; SKIP_PAGE is passed up so the whole
        // page stops.
        if (formTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_h_form.reuse(formTag);
            return true;
        } else {
            _jsp_taghandlerpool_h_form.reuse(formTag);
            return false;
        }
    }

    /**
     * Attribute values are handed over as strings, here "false" and "true"; the start result is
     * not checked because the messages tag has no body in this page.
     */
    private boolean writeMessages(JspTag parent,
            PageContext pageContext) throws Throwable {
        MessagesTag messagesTag = (MessagesTag) _jsp_taghandlerpool_h_messages
                .get(org.seasar.teeda.core.taglib.html.MessagesTag.class);
        messagesTag.setPageContext(pageContext);
        messagesTag.setParent((Tag) parent);
        messagesTag.setGlobalOnly("false");
        messagesTag.setShowDetail("true");
        messagesTag.doStartTag();
        if (messagesTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_h_messages.reuse(messagesTag);
            return true;
        } else {
            _jsp_taghandlerpool_h_messages.reuse(messagesTag);
            return false;
        }
    }

    /**
     * First menu: bound to selectOneMenu.aaa, marked required, with three fixed items written as
     * its body.
     */
    private boolean writeFirstSelectOneMenu(JspTag parent,
            PageContext pageContext) throws Throwable {
        JspWriter out = pageContext.getOut();
        SelectOneMenuTag selectOneMenuTag = (SelectOneMenuTag) _jsp_taghandlerpool_h_selectOneMenu
                .get(org.seasar.teeda.core.taglib.html.SelectOneMenuTag.class);
        selectOneMenuTag.setPageContext(pageContext);
        selectOneMenuTag.setParent((Tag) parent);
        // writeFirstOutputText reads the same expression, so the text below this menu shows the
        // value it is bound to.
        selectOneMenuTag.setValue("#{selectOneMenu.aaa}");
        selectOneMenuTag.setRequired("true");
        int doStartTagResult = selectOneMenuTag.doStartTag();
        if (doStartTagResult != Tag.SKIP_BODY) {
            out.write("\r\n");
            out.write("\t\t\t");
            // Each item method receives this menu as parent, and the items are written in the
            // order One, Two, Three.
            if (writeSelectItemOne(selectOneMenuTag, pageContext))
                return true;
            out.write("\r\n");
            out.write("\t\t\t");
            if (writeSelectItemTwo(selectOneMenuTag, pageContext))
                return true;
            out.write("\r\n");
            out.write("\t\t\t");
            if (writeSelectItemThree(selectOneMenuTag, pageContext))
                return true;
            out.write("\t\t\t\r\n");
            out.write("\t\t");
        }
        if (selectOneMenuTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_h_selectOneMenu.reuse(selectOneMenuTag);
            return true;
        } else {
            _jsp_taghandlerpool_h_selectOneMenu.reuse(selectOneMenuTag);
            return false;
        }
    }

    /**
     * The three item methods differ only in their label and value pair: One and 1, Two and 2,
     * Three and 3.
     */
    private boolean writeSelectItemOne(JspTag parent,
            PageContext pageContext) throws Throwable {
        // The handler comes from the shared selectItem pool and goes back before the next item
        // method runs, so one pooled handler can serve all three items.
        SelectItemTag selectItemTag = (SelectItemTag) _jsp_taghandlerpool_f_selectItem
                .get(org.seasar.teeda.core.taglib.core.SelectItemTag.class);
        selectItemTag.setPageContext(pageContext);
        selectItemTag.setParent((Tag) parent);
        selectItemTag.setItemLabel("One");
        selectItemTag.setItemValue("1");
        selectItemTag.doStartTag();
        if (selectItemTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_f_selectItem.reuse(selectItemTag);
            return true;
        } else {
            _jsp_taghandlerpool_f_selectItem.reuse(selectItemTag);
            return false;
        }
    }

    /**
     * Second fixed item: label Two, value 2, same steps as writeSelectItemOne.
     */
    private boolean writeSelectItemTwo(JspTag parent,
            PageContext pageContext) throws Throwable {
        SelectItemTag selectItemTag = (SelectItemTag) _jsp_taghandlerpool_f_selectItem
                .get(org.seasar.teeda.core.taglib.core.SelectItemTag.class);
        selectItemTag.setPageContext(pageContext);
        selectItemTag.setParent((Tag) parent);
        selectItemTag.setItemLabel("Two");
        selectItemTag.setItemValue("2");
        selectItemTag.doStartTag();
        if (selectItemTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_f_selectItem.reuse(selectItemTag);
            return true;
        } else {
            _jsp_taghandlerpool_f_selectItem.reuse(selectItemTag);
            return false;
        }
    }

    /**
     * Third fixed item: label Three, value 3, same steps as writeSelectItemOne.
     */
    private boolean writeSelectItemThree(JspTag parent,
            PageContext pageContext) throws Throwable {
        SelectItemTag selectItemTag = (SelectItemTag) _jsp_taghandlerpool_f_selectItem
                .get(org.seasar.teeda.core.taglib.core.SelectItemTag.class);
        selectItemTag.setPageContext(pageContext);
        selectItemTag.setParent((Tag) parent);
        selectItemTag.setItemLabel("Three");
        selectItemTag.setItemValue("3");
        selectItemTag.doStartTag();
        if (selectItemTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_f_selectItem.reuse(selectItemTag);
            return true;
        } else {
            _jsp_taghandlerpool_f_selectItem.reuse(selectItemTag);
            return false;
        }
    }

    /**
     * Writes the value of selectOneMenu.aaa through an outputText tag; it has no body, so only
     * start and end are run.
     */
    private boolean writeFirstOutputText(JspTag parent,
            PageContext pageContext) throws Throwable {
        OutputTextTag outputTextTag = (OutputTextTag) _jsp_taghandlerpool_h_outputText
                .get(org.seasar.teeda.core.taglib.html.OutputTextTag.class);
        outputTextTag.setPageContext(pageContext);
        outputTextTag.setParent((Tag) parent);
        outputTextTag.setValue("#{selectOneMenu.aaa}");
        outputTextTag.doStartTag();
        if (outputTextTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_h_outputText.reuse(outputTextTag);
            return true;
        } else {
            _jsp_taghandlerpool_h_outputText.reuse(outputTextTag);
            return false;
        }
    }

    /**
     * Second menu: bound to selectOneMenu.bbb and required like the first, but its items come from
     * one selectItems tag instead of fixed entries.
     */
    private boolean writeSecondSelectOneMenu(JspTag parent,
            PageContext pageContext) throws Throwable {
        JspWriter out = pageContext.getOut();
        SelectOneMenuTag selectOneMenuTag = (SelectOneMenuTag) _jsp_taghandlerpool_h_selectOneMenu
                .get(org.seasar.teeda.core.taglib.html.SelectOneMenuTag.class);
        selectOneMenuTag.setPageContext(pageContext);
        selectOneMenuTag.setParent((Tag) parent);
        selectOneMenuTag.setValue("#{selectOneMenu.bbb}");
        selectOneMenuTag.setRequired("true");
        int doStartTagResult = selectOneMenuTag.doStartTag();
        if (doStartTagResult != Tag.SKIP_BODY) {
            out.write("\r\n");
            out.write("\t\t\t");
            if (writeSelectItems(selectOneMenuTag, pageContext))
                return true;
            out.write("\r\n");
            out.write("\t\t");
        }
        if (selectOneMenuTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_h_selectOneMenu.reuse(selectOneMenuTag);
            return true;
        } else {
            _jsp_taghandlerpool_h_selectOneMenu.reuse(selectOneMenuTag);
            return false;
        }
    }

    private boolean writeSelectItems(JspTag parent,
            PageContext pageContext) throws Throwable {
        SelectItemsTag selectItemsTag = (SelectItemsTag) _jsp_taghandlerpool_f_selectItems
                .get(org.seasar.teeda.core.taglib.core.SelectItemsTag.class);
        selectItemsTag.setPageContext(pageContext);
        selectItemsTag.setParent((Tag) parent);
        // The expression names the top-level variable selectOneMenuBbbItems, not a property of
        // selectOneMenu.
        selectItemsTag.setValue("#{selectOneMenuBbbItems}");
        selectItemsTag.doStartTag();
        if (selectItemsTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_f_selectItems.reuse(selectItemsTag);
            return true;
        } else {
            _jsp_taghandlerpool_f_selectItems.reuse(selectItemsTag);
            return false;
        }
    }

    /**
     * Same as writeFirstOutputText but reads selectOneMenu.bbb, the value of the second menu.
     */
    private boolean writeSecondOutputText(JspTag parent,
            PageContext pageContext) throws Throwable {
        OutputTextTag outputTextTag = (OutputTextTag) _jsp_taghandlerpool_h_outputText
                .get(org.seasar.teeda.core.taglib.html.OutputTextTag.class);
        outputTextTag.setPageContext(pageContext);
        outputTextTag.setParent((Tag) parent);
        outputTextTag.setValue("#{selectOneMenu.bbb}");
        outputTextTag.doStartTag();
        if (outputTextTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_h_outputText.reuse(outputTextTag);
            return true;
        } else {
            _jsp_taghandlerpool_h_outputText.reuse(outputTextTag);
            return false;
        }
    }

    /**
     * Runs the command button that submits the form; its action is the method expression
     * selectOneMenu.doAction, and its value, the button label, is calculate.
     */
    private boolean writeCommandButton(JspTag parent,
            PageContext pageContext) throws Throwable {
        CommandButtonTag commandButtonTag = (CommandButtonTag) _jsp_taghandlerpool_h_commandButton
                .get(org.seasar.teeda.core.taglib.html.CommandButtonTag.class);
        commandButtonTag.setPageContext(pageContext);
        commandButtonTag.setParent((Tag) parent);
        commandButtonTag.setAction("#{selectOneMenu.doAction}");
        commandButtonTag.setValue("calculate");
        commandButtonTag.doStartTag();
        if (commandButtonTag.doEndTag() == Tag.SKIP_PAGE) {
            _jsp_taghandlerpool_h_commandButton.reuse(commandButtonTag);
            return true;
        } else {
            _jsp_taghandlerpool_h_commandButton.reuse(commandButtonTag);
            return false;
        }
    }
}
