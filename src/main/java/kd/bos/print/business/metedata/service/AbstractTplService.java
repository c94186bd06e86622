package kd.bos.print.business.metedata.service;

import java.util.Map;

import kd.bos.print.business.metedata.bean.DesignMetadata;

/**
 * @Description 模板服务抽象类
 */
public abstract class AbstractTplService {

    /**
     * @Desc 模板的多语言名称（语言 -> 名称），localValueMap 优先
     */
    public abstract Map<String, String> getDesignMetaL(DesignMetadata dMetadata, Map<String, String> localValueMap);

    /**
     * @Desc 保存模板及其多语言名称
     */
    public abstract void save(DesignMetadata dMetadata, Map<String, String> designMetaL);
}
