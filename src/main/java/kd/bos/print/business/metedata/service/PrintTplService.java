/*
 * Saves one print template as one row in t_svc_printmeta and one row per language in
 * t_svc_printmeta_l, both keyed by the template id. getDesignMetaL builds the language-to-name map
 * that save then writes.
 */
package kd.bos.print.business.metedata.service;

import java.util.HashMap;
import java.util.Map;

import kd.bos.db.DB;
import kd.bos.print.business.metedata.bean.DesignMetadata;

/**
 * @Description 打印模板服务
 */
public class PrintTplService extends AbstractTplService {

    @Override
    public Map<String, String> getDesignMetaL(DesignMetadata dMetadata, Map<String, String> localValueMap) {
        // lName must not be null, since it is copied into the new map; entries of localValueMap
        // then overwrite it per language, so lName {zh_CN: 复制} with {en_US: Copy} gives both
        // entries.
        Map<String, String> designMetaL = new HashMap<>(dMetadata.getlName());
        if (localValueMap != null) {
            designMetaL.putAll(localValueMap);
        }
        return designMetaL;
    }

    @Override
    public void save(DesignMetadata m, Map<String, String> designMetaL) {
        // The twenty values must stay in the same order as the column list; lName is not written
        // here, only the plain name.
        DB.execute("insert into t_svc_printmeta (id, masterid, number, stplid, name, formid, creator, modifier, type, bizappid,"
                        + " createtime, modifytime, org, data, status, enable, version, biztype, tpltype, isv)"
                        + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                m.getId(), m.getMasterid(), m.getNumber(), m.getStplId(), m.getName(), m.getFormId(), m.getCreator(),
                m.getModifier(), m.getType(), m.getBizappid(), m.getCreatetime(), m.getModifytime(), m.getOrg(),
                m.getData(), m.getStatus(), m.getEnable(), m.getVersion(), m.getBizType(), m.getTplType(), m.getIsv());
        // An empty map writes no language rows, and only the main row is saved.
        for (Map.Entry<String, String> entry : designMetaL.entrySet()) {
            DB.execute("insert into t_svc_printmeta_l (id, localeid, name) values (?, ?, ?)",
                    m.getId(), entry.getKey(), entry.getValue());
        }
    }
}
