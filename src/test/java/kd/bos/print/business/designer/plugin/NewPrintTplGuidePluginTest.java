/*
 * Drives the wizard through open and the stub view, then checks the rows in the database. The
 * static block registers demo_bill before any test runs. Each test opens a view, sets extra custom
 * parameters where needed, clicks a button, and queries the template and language tables.
 */
package kd.bos.print.business.designer.plugin;

import static kd.bos.print.business.designer.plugin.NewPrintTplExample.open;
import static org.junit.Assert.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import kd.bos.db.DB;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormView;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.form.FormMetadata;

/**
 * @Description 新建打印模板向导：以平台的方式打开、点击，并查数据库
 */
public class NewPrintTplGuidePluginTest {

    static {
        MetadataDao.save(new FormMetadata("demo_bill", "demo_app"));
    }

    /**
     * The where text is concatenated into the query, so values go in as parameters; the left join
     * means a match on any one language row is enough.
     */
    private static boolean saved(String where, Object... params) {
        return DB.execute("select 1 from t_svc_printmeta m left join t_svc_printmeta_l l on l.id = m.id where " + where, params);
    }

    @Test
    public void okSavesBlankTemplateWithPaperOfBizType() {
        // Columns are number, business type, expected paperType and expected height; for example,
        // type 9 is expected to get A4 with height 297.
        String[][] cases = {{"B1", "1", "L58", "180"}, {"B2", "2", "L58", "40"}, {"B3", "3", "Custom", "139.7"}, {"B0", "9", "A4", "297"}};
        for (String[] c : cases) {
            FormView view = open(c[0], "发票", c[1]);
            view.click("btnok");
            assertTrue(view.isClosed());
            // The returned tplId must be the stored id, and a template without a source is
            // expected to store ' ' as stplid.
            assertTrue(saved("m.id = ? and number = ? and biztype = ? and stplid = ' ' and bizappid = 'demo_app'"
                    + " and data like ? and data like ? and l.localeid = 'zh_CN' and l.name = '发票'",
                    ((Map) view.getReturnData()).get("tplId"), c[0], c[1], "%\"paperType\":\"" + c[2] + "\"%", "%\"height\":" + c[3] + "%"));
        }
        // A blank number falls back to formId_name, here demo_bill_凭证.
        open(" ", "凭证", "0").click("btnok");
        assertTrue(saved("number = 'demo_bill_凭证'"));
    }

    @Test
    public void okCopiesSourceTemplate() {
        // The source template map goes in as sTpldata; the copy is expected to keep oriLang, take
        // bizType 2 over the given 0, and get a paper key set to the new number.
        Map<String, Object> source = new HashMap<>();
        source.put("id", "SRC1");
        source.put("oriLang", "ja_JP");
        source.put("bizType", 2);
        source.put("paper", new HashMap<>(Collections.singletonMap("key", "OLD")));
        FormView view = open("C1", "复制", "0");
        view.getFormShowParameter().put("sTpldata", source);
        view.getFormShowParameter().put("localValueMap", Collections.singletonMap("en_US", "Copy"));
        view.click("btnok");
        assertTrue(saved("number = 'C1' and stplid = 'SRC1' and biztype = '2' and data like ? and data like ?"
                + " and l.localeid = 'en_US' and l.name = 'Copy'",
                "%\"paper\":{\"name\":{\"zh_CN\":\"复制\"},\"key\":\"C1\"}%", "%\"oriLang\":\"ja_JP\"%"));
    }

    @Test
    public void okWithFixedLanguageGivesTheNameThatLanguage() {
        // A fixed language is expected to give oriLang en_US and to store the name under en_US,
        // although it was entered under the request language.
        FormView view = open("F1", "固定", "0");
        view.getFormShowParameter().put("fixedLang", "en_US");
        view.click("btnok");
        assertTrue(saved("number = 'F1' and data like '%\"oriLang\":\"en_US\"%' and l.localeid = 'en_US' and l.name = '固定'"));
    }

    @Test
    public void blankNameAndRepeatedNumberAreRejected() {
        // Saves E1 first so that the second case repeats an existing number.
        open("E1", "原有", "0").click("btnok");
        String[][] cases = {{"E2", " ", "中文名称不允许为空。"}, {"E1", "重复", "编码已存在，请重新输入。"}};
        for (String[] c : cases) {
            FormView view = open(c[0], c[1], "0");
            try {
                view.click("btnok");
                fail();
            } catch (KDBizException e) {
                assertEquals(c[2], e.getMessage());
            }
            // The error is thrown before close, so the view stays open and no row with that number
            // and name exists.
            assertFalse(view.isClosed());
            assertFalse(saved("number = ? and m.name = ?", c[0], c[1]));
        }
    }

    @Test
    public void cancelClosesWithoutSaving() {
        FormView view = open("X1", "取消", "0");
        view.click("btncancel");
        assertTrue(view.isClosed());
        assertFalse(saved("number = 'X1'"));
    }
}
