/*
 * Holds one print template as plain fields with Lombok accessors. The fields follow the
 * t_svc_printmeta columns that PrintTplService.save writes, except lName, whose languages go to
 * the separate language table.
 */
package kd.bos.print.business.metedata.bean;

import java.util.Date;

import kd.bos.dataentity.entity.ILocaleString;
import lombok.Getter;
import lombok.Setter;

/**
 * @Description 打印模板模型数据
 */
@Getter
@Setter
public class DesignMetadata {

    private String id;
    private String masterid;
    private String number;
    private String stplId;
    private String name;
    private ILocaleString lName;
    private String formId;
    private long creator;
    private long modifier;
    private String type;
    private String bizappid;
    private Date createtime;
    private Date modifytime;
    private long org;
    private String data;
    private String status;
    private String enable;
    private String version;
    private String bizType;
    private String tplType;
    private String isv;

    /**
     * PrintTplService reads the multi-language name through this lowercase-l getter name.
     */
    public ILocaleString getlName() {
        return lName;
    }

    public void setlName(ILocaleString lName) {
        this.lName = lName;
    }
}
