/*
 * Plays the platform for the new print template wizard. It first registers the demo_bill form
 * under application demo_app. Then, for each full triple of arguments (number, name, business
 * type), it opens a view on the guide plug-in and clicks OK. It prints the data the plug-in
 * returned, or the message of the business error it raised.
 */
package kd.bos.print.business.designer.plugin;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.form.FormMetadata;

/**
 * @Description 新建打印模板示例：扮演平台，按每组参数（编码 名称 业务类型）打开向导并点击确定
 */
public class NewPrintTplExample {

    public static void main(String[] args) {
        MetadataDao.save(new FormMetadata("demo_bill", "demo_app"));
        // The condition needs all three arguments of a group, so one or two trailing arguments are
        // ignored; with five arguments only one wizard runs.
        for (int i = 0; i + 2 < args.length; i += 3) {
            FormView view = open(args[i], args[i + 1], args[i + 2]);
            try {
                view.click("btnok");
                System.out.println(view.getReturnData());
            } catch (KDBizException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * @Desc 打开 demo_bill 的新建向导并填好字段
     */
    static FormView open(String number, String name, String biztype) {
        FormShowParameter param = new FormShowParameter();
        param.put("entityId", "demo_bill");
        param.put("formId", "demo_bill");
        FormView view = new FormView(param, new NewPrintTplGuidePlugin());
        LocaleString localeName = new LocaleString();
        // The name is keyed by the current request language, which is the language that
        // LocaleString.getLocaleValue reads back in the plug-in.
        localeName.put(RequestContext.get().getLang(), name);
        view.getModel().put("number", number);
        view.getModel().put("name", localeName);
        view.getModel().put("biztype", biztype);
        return view;
    }
}
