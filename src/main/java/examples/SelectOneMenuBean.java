/*
 * Holds the value posted from each of the page's two menus in the strings aaa and bbb, which the
 * page reads and writes through their getter and setter pairs.
 */
package examples;

/**
 * The page's bean, selectOneMenu: holds the value chosen in each menu.
 */
public class SelectOneMenuBean {

    private String aaa;

    private String bbb;

    public String getAaa() {
        return aaa;
    }

    public void setAaa(String aaa) {
        this.aaa = aaa;
    }

    public String getBbb() {
        return bbb;
    }

    public void setBbb(String bbb) {
        this.bbb = bbb;
    }

    /**
     * The page names no outcome, so the same page comes back.
     */
    public String doAction() {
        return null;
    }
}
