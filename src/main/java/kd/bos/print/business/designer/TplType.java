package kd.bos.print.business.designer;

/**
 * @Description 模板类型
 */
public enum TplType {
    PrintTpl
}
