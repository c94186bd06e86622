create table if not exists t_svc_printmeta (id varchar(64) primary key, masterid varchar(64), number varchar(100),
    stplid varchar(64), name varchar(255), formid varchar(100), creator bigint, modifier bigint, type varchar(10),
    bizappid varchar(64), createtime timestamp, modifytime timestamp, org bigint, data clob, status varchar(10),
    enable varchar(10), version varchar(20), biztype varchar(10), tpltype varchar(10), isv varchar(64));
create table if not exists t_svc_printmeta_l (id varchar(64), localeid varchar(20), name varchar(255),
    primary key (id, localeid));
create or replace view bos_print_meta as select * from t_svc_printmeta;
