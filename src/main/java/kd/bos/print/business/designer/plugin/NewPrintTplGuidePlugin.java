/*
 * Handles the wizard's button clicks. On OK it reads the number and the multi-language name from
 * the model, derives a number when it is blank, and passes the form's custom parameters to
 * createPrintTemplate. It returns the result to the parent view. Each click ends by closing the
 * view, unless an exception is thrown first, in which case the view stays open.
 */
package kd.bos.print.business.designer.plugin;

import java.util.EventObject;

import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;

/**
 * @Description 新建打印模板向导插件
 */
public class NewPrintTplGuidePlugin extends AbstractNewPrintTplPlugin {

    /**
     * @Desc 确定：创建模板，返回给父页面并关闭；取消：关闭
     */
    @Override
    public void click(EventObject evt) {
        if (BTN_OK.equals(((Control) evt.getSource()).getKey())) {
            ILocaleString name = (ILocaleString) getModel().getValue(KEY_NAME);
            String number = (String) getModel().getValue(KEY_NUMBER);
            if (StringUtils.isBlank(number)) {
                // The name must be present in the model, because its value in the current language
                // is read here.
                number = genTplNumber(name.getLocaleValue());
            }
            FormShowParameter param = getView().getFormShowParameter();
            getView().returnDataToParent(createPrintTemplate(number, name, param.getCustomParam("entityId"),
                    param.getCustomParam("formId"), param.getCustomParam("sTpldata"),
                    param.getCustomParam("localValueMap"), param.getCustomParam("fixedLang")));
        }
        getView().close();
    }

    @Override
    String genTplNumber(String name) {
        // A blank or null name is returned unchanged, so the number stays blank; with formId
        // demo_bill and name 凭证 the number becomes demo_bill_凭证.
        if (StringUtils.isBlank(name)) {
            return name;
        }
        return getView().getFormShowParameter().getCustomParam("formId") + "_" + name;
    }
}
