/*
 * Builds one JUnit suite of eighteen GWT test classes for the library. They cover byte sizes,
 * dates, dictionaries, HTTP, JSON parsing, user state, searches, tasks, URLs, table alignment, and
 * the date, dialog, search-field and table widgets. GWTTestSuite groups its tests by module, so
 * classes sharing UtilsTestCase's module name are compiled to JavaScript once instead of once per
 * class.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils;

import com.google.gwt.junit.tools.GWTTestSuite;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.bytesize.ByteSizeUtilsTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.date.DateTimeUtilsTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.dictionary.DictionaryHandlerFactoryTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.http.HttpHandlerFactoryTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.user.UserStatusTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.parser.json.JsonParserHandlerTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.search.SearchInfoTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.task.TaskHandlerFactoryTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.url.UrlHandlerFactoryTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.utils.TableAlignmentsTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.cursor.CursorHandlerFactoryTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.date.DateWidgetsTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.MessageDialogHandlerFactoryTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield.MultipleDropdownListTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield.NumericalDropdownListTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.searchfield.NumericalTextBoxTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.TableViewColumnsDescriptionTest;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.ColumnFactoriesTest;

import junit.framework.Test;

/**
 * All GWTTestCases in one suite, so that the test module is compiled to JavaScript once for all.
 */
public class UtilsSuite {

    /**
     * JUnit 3 runners look for a public static suite() method returning a Test, and they run what
     * it returns instead of scanning the class for test methods.
     */
    public static Test suite() {
        // The text is only the suite's display name in reports.
        final GWTTestSuite suite = new GWTTestSuite("Tests of the library's jobs");
        // A GWTTestCase class runs through this suite only if it is added here, so each new test
        // class needs its own addTestSuite line.
        suite.addTestSuite(ByteSizeUtilsTest.class);
        suite.addTestSuite(DateTimeUtilsTest.class);
        suite.addTestSuite(DictionaryHandlerFactoryTest.class);
        suite.addTestSuite(HttpHandlerFactoryTest.class);
        suite.addTestSuite(JsonParserHandlerTest.class);
        suite.addTestSuite(UserStatusTest.class);
        suite.addTestSuite(SearchInfoTest.class);
        suite.addTestSuite(TaskHandlerFactoryTest.class);
        suite.addTestSuite(UrlHandlerFactoryTest.class);
        suite.addTestSuite(CursorHandlerFactoryTest.class);
        suite.addTestSuite(TableAlignmentsTest.class);
        suite.addTestSuite(DateWidgetsTest.class);
        suite.addTestSuite(MessageDialogHandlerFactoryTest.class);
        suite.addTestSuite(MultipleDropdownListTest.class);
        suite.addTestSuite(NumericalDropdownListTest.class);
        suite.addTestSuite(NumericalTextBoxTest.class);
        suite.addTestSuite(TableViewColumnsDescriptionTest.class);
        suite.addTestSuite(ColumnFactoriesTest.class);
        return suite;
    }
}
