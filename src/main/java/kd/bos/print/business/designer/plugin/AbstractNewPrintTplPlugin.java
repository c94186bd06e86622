/*
 * Base form plugin for a dialog that creates a new print template: it listens for the OK and
 * cancel buttons, leaves numbering to subclasses through genTplNumber, and stores a new template
 * record. createPrintTemplate checks the number and name, rejects a number already present in
 * bos_print_meta, then builds a template data map either from a source template's data or from
 * default paper settings picked by business type. That map is serialized into a DesignMetadata,
 * which tplService saves together with localized metadata built from localValueMap. The caller
 * gets back a small map holding the new template id.
 */
package kd.bos.print.business.designer.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.DB;
import kd.bos.exception.KDBizException;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.isv.ISVService;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.form.FormMetadata;
import kd.bos.orm.query.QFilter;
import kd.bos.print.business.designer.TplType;
import kd.bos.print.business.metedata.bean.DesignMetadata;
import kd.bos.print.business.metedata.service.AbstractTplService;
import kd.bos.print.business.metedata.service.PrintTplService;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * @Description 新建打印模板抽象类
 */
public abstract class AbstractNewPrintTplPlugin extends AbstractFormPlugin implements ClickListener,BeforeF7SelectListener {

    protected static final String BTN_CANCEL = "btncancel";
    protected static final String BTN_OK = "btnok";
    protected static final String KEY_NUMBER = "number";
    protected static final String KEY_NAME = "name";
    protected static final String PRINT_METEDATA = "bos_print_meta";
    protected static final String PROJECT_NAME = "bos-print-business";
    /**
     * Shared by the whole createPrintTemplate flow: it builds the localized metadata from
     * localValueMap and also performs the save.
     */
    protected AbstractTplService tplService = new PrintTplService();

    /**
     * Written both into the serialized template data and onto the saved metadata record, so the
     * two always carry the same version.
     */
    private static String NEW_TPL_VERSION = "8.01";

    /**
     * @Desc: 注册监听
     * @param e
     */
    @Override
    public void registerListener(EventObject e) {
        // Only the OK and cancel buttons get click listeners here; nothing in this class registers
        // the F7 listener the class declares.
        addClickListeners(BTN_CANCEL, BTN_OK);
    }

    /**
     * @Desc 生成模板编号，需要继承者实现
     * @param name
     * @return java.lang.String
     */
    abstract String genTplNumber(String name);

    /**
     * Passes null as fixedLang, so oriLang is taken from the source template or from the request
     * language.
     */
    protected Map createPrintTemplate(String key, ILocaleString name, String entityId, String formId, Map<String, Object> sTpldata, Map<String, String> localValueMap) {
        return createPrintTemplate(key, name, entityId, formId, sTpldata, localValueMap, null);
    }

    /**
     * 创建打印模板
     * @param key
     * @param name
     * @param entityId
     * @param formId
     * @param sTpldata
     * @param localValueMap 多语言
     * @param fixedLang
     * @return
     */
    protected Map createPrintTemplate(String key, ILocaleString name, String entityId, String formId, Map<String, Object> sTpldata, Map<String, String> localValueMap, String fixedLang) {
        // The check reads name.getLocaleValue(), so name itself must not be null; a blank key or
        // blank current-locale name stops creation before any query or id generation.
        if (StringUtils.isBlank(key) || StringUtils.isBlank(name.getLocaleValue())) {
            throw new KDBizException(ResManager.loadKDString("中文名称不允许为空。", "NewPrintTplGuidePlugin_6", PROJECT_NAME));
        }

        // When a fixed language is set but the name has no text in it, the current-locale text (or
        // else zh_CN) is put into the caller's name object, so that object is changed in place.
        if (StringUtils.isNotEmpty(fixedLang) && StringUtils.isBlank(name.get(fixedLang))) {
            String fallbackName = name.getLocaleValue();
            if (StringUtils.isBlank(fallbackName)) {
                fallbackName = name.get("zh_CN");
            }
            if (StringUtils.isNotBlank(fallbackName)) {
                name.put(fixedLang, fallbackName);
            }
        }

        Map result = new HashMap();
        // The number must be unique among existing print metadata; this check runs before an id is
        // generated, so a duplicate wastes no id.
        QFilter[] qFilters = new QFilter[]{new QFilter(KEY_NUMBER, "=", key)};
        boolean exists = QueryServiceHelper.exists(PRINT_METEDATA, qFilters);
        if (exists) {
            throw new KDBizException(ResManager.loadKDString("编码已存在，请重新输入。", "AbstractNewPrintTplPlugin_0", PROJECT_NAME));
        }
        // The business app id is read from the entity's form metadata and later stored both in the
        // data map and on the metadata record.
        FormMetadata formMeta = MetadataDao.readMeta(entityId, MetaCategory.Form);
        String bizAppId = formMeta.getBizappId();
        // One generated id serves as template id, master id and, without a source template, the
        // paper id.
        String tplId = DB.genStringId("t_svc_printmeta");
        String bizType = "0";
        long creator = RequestContext.get().getCurrUserId();
        long orgId = RequestContext.get().getOrgId();

        // This map becomes the template body, serialized into the metadata's data field after it
        // is complete.
        Map<String, Object> data = new HashMap<>(16);
        data.put("id", tplId);
        data.put("key", key);
        data.put("name", name);
        data.put("type", TplType.PrintTpl.toString());
        // A single-space placeholder that is replaced by the source template's id when copying.
        data.put("stplId", " ");
        data.put("entityId", entityId);
        data.put("formId", formId);
        data.put("bizappId", bizAppId);
        data.put("version", NEW_TPL_VERSION);
        data.put("refDs", null);
        data.put("customDs", null);

        // Origin language order: fixedLang first, then the source's oriLang (zh_CN when it has
        // none), then the current request language.
        if (StringUtils.isNotEmpty(fixedLang)) {
            data.put("oriLang", fixedLang);
        } else if (sTpldata != null) {
            data.put("oriLang", sTpldata.getOrDefault("oriLang", "zh_CN"));
        } else {
            data.put("oriLang", RequestContext.get().getLang().toString());
        }

        if (StringUtils.isNotEmpty(fixedLang)) {
            data.put("fixedLang", fixedLang);
        }

        if (sTpldata != null) {
            // The source must hold a paper map or the next line throws; that same map object gets
            // its key and name overwritten, so sTpldata is changed too.
            Map paper = (Map) sTpldata.get("paper");
            paper.put("key", key);
            paper.put("name", name);
            data.put("paper", paper);
            data.put("pages", sTpldata.get("pages"));
            data.put("stplId", sTpldata.get("id"));
            data.put("plugins", sTpldata.get("plugins"));

            // A missing bizType becomes "0"; any stored value is turned into text, e.g. an Integer
            // 1 becomes "1", which is what the paper branches compare against.
            bizType = Optional.ofNullable(sTpldata.get("bizType")).orElse("0").toString();
            data.put("bizType", bizType);
            Object refDs = sTpldata.get("refDs");
            if (null != refDs) {
                data.put("refDs", refDs);
            }
            Object customDs = sTpldata.get("customDs");
            if (null != customDs) {
                data.put("customDs", customDs);

            }
        } else {
            // Without a source, the business type comes from the form's biztype field, defaulting
            // to "0".
            bizType = Optional.ofNullable(getModel().getValue("biztype")).orElse("0").toString();
            data.put("bizType", bizType);
            Map<String, Object> paper = new HashMap<>(16);
            paper.put("id", tplId);
            paper.put("key", key);
            paper.put("name", name);
            paper.put("type", "Paper");

            // Default paper by type: "1" is L58 58 by 180 with dynamic paper, "2" is L58 58 by 40,
            // "3" is custom 241 by 139.7 with side margins 15, any other value is A4 210 by 297.
            if ("1".equals(data.get("bizType"))) {
                paper.put("paperType", "L58");
                paper.put("width", 58);
                paper.put("height", 180);
                paper.put("marginTop", 0);
                paper.put("marginBottom", 0);
                paper.put("marginLeft", 5);
                paper.put("marginRight", 5);
                paper.put("dynamicPaper", true);
            } else if ("2".equals(data.get("bizType"))) {
                paper.put("paperType", "L58");
                paper.put("width", 58);
                paper.put("height", 40);
                paper.put("marginTop", 0);
                paper.put("marginBottom", 0);
                paper.put("marginLeft", 5);
                paper.put("marginRight", 5);
            } else if ("3".equals(data.get("bizType"))) {
                paper.put("paperType", "Custom");
                paper.put("width", 241);
                paper.put("height", 139.7);
                paper.put("marginTop", 0);
                paper.put("marginBottom", 0);
                paper.put("marginLeft", 15);
                paper.put("marginRight", 15);
            } else {
                paper.put("paperType", "A4");
                paper.put("width", 210);
                paper.put("height", 297);
                paper.put("marginTop", 20);
                paper.put("marginBottom", 20);
                paper.put("marginLeft", 17);
                paper.put("marginRight", 17);
            }

            paper.put("paperDirection", "vertical");
            paper.put("economicType", "");
            paper.put("inteFormat", "zh_CN");
            paper.put("backgroundImg", "");
            paper.put("splicePrint", true);
            data.put("paper", paper);

            // A fresh template starts with one page that holds an empty list.
            List pages = new ArrayList();
            pages.add(Collections.EMPTY_LIST);
            data.put("pages", pages);


        }

        /*保存打印模板模型数据*/
        DesignMetadata dMetadata = new DesignMetadata();
        // Id and master id are the same for a newly created template.
        dMetadata.setId(tplId);
        dMetadata.setMasterid(tplId);
        dMetadata.setNumber(key);
        dMetadata.setStplId((String) data.get("stplId"));
        // The plain name holds only the current-locale text, while lName keeps the full
        // multilingual string.
        dMetadata.setName(name.getLocaleValue());
        dMetadata.setlName(name);
        dMetadata.setFormId(formId);
        dMetadata.setCreator(creator);
        dMetadata.setModifier(creator);
        // Type "B" is also returned to the caller as printV.
        dMetadata.setType("B");
        dMetadata.setBizappid(bizAppId);
        // Create and modify times come from two separate Date objects, so they can differ by a few
        // milliseconds.
        dMetadata.setCreatetime(new Date());
        dMetadata.setModifytime(new Date());
        dMetadata.setOrg(orgId);
        dMetadata.setData(SerializationUtils.toJsonString(data));
        dMetadata.setStatus("C");
        dMetadata.setEnable("1");
        dMetadata.setVersion(NEW_TPL_VERSION);
        dMetadata.setBizType(bizType);
        dMetadata.setTplType("0");

        // The record is tagged with the ISV id of the current environment.
        String isv = ISVService.getISVInfo().getId();
        dMetadata.setIsv(isv);

        // If saving throws, the exception propagates and no result map is returned, so success is
        // only reported after a completed save.
        tplService.save(dMetadata, tplService.getDesignMetaL(dMetadata, localValueMap));
        // The caller receives success, the new template id under tplId, and the print version
        // marker under printV.
        result.put("success", Boolean.TRUE);
        result.put("tplId", tplId);
        result.put("printV", "B");
        return result;
    }
}
