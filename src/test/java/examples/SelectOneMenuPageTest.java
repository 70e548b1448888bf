/*
 * Starts the web application from src/main/webapp in an embedded Jetty and drives the page over
 * HTTP. The server starts once for the whole class, and the base URL is set before any test runs.
 * Each test builds requests through open, which prefixes that base URL. The tests then check the
 * returned markup with regular expressions. The submit method fetches the form and posts it back,
 * so a test can exercise one full request and response cycle.
 */
package examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the page in an embedded Jetty, as a browser uses it: through FacesServlet at
 * /selectOneMenu/selectOneMenu.jsf.
 */
public class SelectOneMenuPageTest {

    private static final String PAGE = "/selectOneMenu/selectOneMenu.jsf";

    private static Server server;

    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // A default CookieManager makes HttpURLConnection keep and resend cookies, so the POST in
        // submit joins the same servlet session as the GET that fetched the form.
        CookieHandler.setDefault(new CookieManager());
        server = new Server(0);
        WebAppContext context = new WebAppContext("src/main/webapp", "/");
        // Parent-first class loading lets the webapp use the bean and the stub tags from the test
        // classpath.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void showsTheFormWithBothMenusAndTheButton() throws Exception {
        HttpURLConnection connection = open(PAGE);
        assertEquals(200, connection.getResponseCode());
        String page = read(connection);
        assertTrue(page.contains("<title>selectOneMenu.jsp</title>"));
        assertTrue(page.matches("(?s).*<form[^>]*method=\"post\".*"));
        assertTrue(page.matches("(?s).*<select[^>]*>\\s*<option value=\"1\">One</option>"
                + "\\s*<option value=\"2\">Two</option>\\s*<option value=\"3\">Three</option>\\s*</select>.*"));
        assertTrue(page.matches("(?s).*<select[^>]*>\\s*<option value=\"4\">Four</option>"
                + "\\s*<option value=\"5\">Five</option>\\s*<option value=\"6\">Six</option>\\s*</select>.*"));
        assertTrue(page.matches("(?s).*<input[^>]*type=\"submit\" value=\"calculate\".*"));
        // An empty message list renders no li elements, so their absence shows that no validation
        // error was raised.
        assertFalse(page.contains("<li>"));
    }

    @Test
    public void calculateStoresBothChoicesAndKeepsThem() throws Exception {
        String page = submit("2", "5");
        assertTrue(page.contains("<option value=\"2\" selected=\"selected\">Two</option>"));
        assertTrue(page.contains("<option value=\"5\" selected=\"selected\">Five</option>"));
        // After each menu, the page echoes the stored value between br tags, which proves the bean
        // kept 2 and 5 after the round trip.
        assertTrue(page.matches("(?s).*Three</option></select>\\s*<br/>\\s*2\\s*<br/>.*"));
        assertTrue(page.matches("(?s).*Six</option></select>\\s*<br/>\\s*5\\s*<br/>.*"));
        assertFalse(page.contains("<li>"));
    }

    @Test
    public void refusesAnEmptyChoiceAndAnUnknownValue() throws Exception {
        // An empty choice fails the required check. The value 9 is not among the second menu's
        // options 4 to 6, so it fails the option check.
        String page = submit("", "9");
        assertTrue(page.matches("(?s).*<ul><li>[^<]*Value is required\\.</li>"
                + "<li>[^<]*Value is not a valid option\\.</li></ul>.*"));
        // Both values were refused, so no option is selected and both echoes are empty.
        assertFalse(page.contains("selected=\"selected\""));
        assertTrue(page.matches("(?s).*Three</option></select>\\s*<br/>\\s*<br/>.*"));
        assertTrue(page.matches("(?s).*Six</option></select>\\s*<br/>\\s*<br/>.*"));
    }

    @Test
    public void thePageOutsideFacesServletFailsWithoutHalfWrittenMarkup() throws Exception {
        // Asking for the .jsp directly skips FacesServlet. The test expects a 500 response whose
        // body, read from the error stream, holds none of the page's markup.
        HttpURLConnection connection = open("/selectOneMenu/selectOneMenu.jsp");
        assertEquals(500, connection.getResponseCode());
        assertFalse(read(connection).contains("<title>selectOneMenu.jsp</title>"));
    }

    /**
     * Gets the page, then posts its form with the two menus set to the given values, the button
     * pressed and every hidden field, the view state among them, as the page wrote them.
     */
    private static String submit(String first, String second) throws Exception {
        String page = read(open(PAGE));
        List<String> fields = new ArrayList<String>();
        // Menu names are matched in page order, so first goes to the first menu and second to the
        // next; assertTrue fails if there are fewer than two menus.
        Matcher select = Pattern.compile("<select name=\"([^\"]+)\"").matcher(page);
        for (String value : new String[] { first, second }) {
            assertTrue(select.find());
            fields.add(field(select.group(1), value));
        }
        // Only inputs that have both a name and a value attribute are posted. That takes in the
        // submit button, whose value "calculate" marks it as pressed, and the hidden fields.
        Matcher input = Pattern.compile("<input ([^>]*)>").matcher(page);
        while (input.find()) {
            String attributes = input.group(1);
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(attributes);
            Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(attributes);
            if (name.find() && value.find())
                fields.add(field(name.group(1), value.group(1)));
        }
        HttpURLConnection connection = open(PAGE);
        // Enabling output turns the request into a POST to the same page.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream body = connection.getOutputStream();
        body.write(String.join("&", fields).getBytes("UTF-8"));
        body.close();
        assertEquals(200, connection.getResponseCode());
        return read(connection);
    }

    private static String field(String name, String value) throws Exception {
        return URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
    }

    private static HttpURLConnection open(String path) throws Exception {
        return (HttpURLConnection) new URL(base + path).openConnection();
    }

    private static String read(HttpURLConnection connection) throws Exception {
        // For codes of 400 and above, getInputStream throws, so the error stream carries the body,
        // as the 500 test needs.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // The loop ends at end of stream, where read returns -1.
        for (int n; (n = in.read(buffer)) > 0;)
            bytes.write(buffer, 0, n);
        // The body is decoded as UTF-8 whatever charset the response declares.
        return bytes.toString("UTF-8");
    }
}
