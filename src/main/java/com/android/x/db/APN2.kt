/*
 * Holds one APN's settings as plain strings and offers two reflection-based views of them.
 * contentValues turns every property except the id into a ContentValues entry keyed by the
 * property's field name. isEffective reports whether any of those properties is non-empty. Both
 * walk javaClass.declaredFields and skip the same three names, so a new property is picked up by
 * both with no other change.
 */
package com.android.x.db

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable

class APN2 : Parcelable {
    var _id: String = ""
    var name: String = ""      //APN name
    var mcc: String = ""       //移动国家码
    var mnc: String = ""       //The MNC are usually two decimal digits (e.g. GSM in Europe)
    var apn: String = ""       //接入点名称
    var user: String = ""      //apn用户名
    var server: String = ""    //apn服务器
    var password: String = ""  //apn密码
    var proxy: String = ""     //APN代理
    var port: String = ""      //APN代理端口
    var mmsproxy: String = ""  //彩信APN代理
    var mmsport: String = ""   //彩信APN端口
    var mmsc: String = ""      //彩信网关
    var authtype: String = ""  //认证类型
    var type: String = ""      //APN 类型
    var protocol: String = ""  //APN的协议 ipv4/ipv6 | ipv6/ipv4
    var roaming_protocol: String = ""  //漫游时的协议
    var carrier_enabled: String = ""
    var mvno_type: String = ""
    var mvno_match_data: String = ""//移动虚拟运营商

    val contentValues: ContentValues
        get() {
            val contentValues = ContentValues()
            try {
                // declaredFields also returns the companion's static CREATOR field and the $stable
                // field, which is why those names are filtered out; the backing fields are
                // private, so access is opened before each read.
                for (f in javaClass.declaredFields) {
                    if (f.name != "_id" && f.name != "CREATOR" && f.name != "\$stable") {
                        f.isAccessible = true
                        // Each value passes through a string template, so mcc holding "460" gives
                        // the entry mcc=460; if a read throws, the catch returns only the entries
                        // added before it.
                        contentValues.put(f.name, "${f[this]}")
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return contentValues
        }

    // true as soon as any APN field other than the id holds a value
    val isEffective: Boolean
        get() {
            var isEffective = false
            try {
                for (f in javaClass.declaredFields) {
                    if (f.name != "_id" && f.name != "CREATOR" && f.name != "\$stable") {
                        // Compares against the empty string only, so a field holding a single
                        // space counts as set; the loop never breaks early, and an exception keeps
                        // whatever result had been reached.
                        if (f[this] != "") {
                            isEffective = true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isEffective
        }

    override fun toString(): String {
        return "APN2(_id=$_id, name=$name, mcc=$mcc, mnc=$mnc, apn=$apn, user=$user, server=$server, " +
                "password=$password, proxy=$proxy, port=$port, mmsproxy=$mmsproxy, mmsport=$mmsport, " +
                "mmsc=$mmsc, authtype=$authtype, type=$type, protocol=$protocol, " +
                "roaming_protocol=$roaming_protocol, carrier_enabled=$carrier_enabled, " +
                "mvno_type=$mvno_type, mvno_match_data=$mvno_match_data)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<APN2> {
        override fun createFromParcel(parcel: Parcel): APN2 {
            parcel.readInt()
            return APN2()
        }

        override fun newArray(size: Int): Array<APN2?> {
            return arrayOfNulls(size)
        }
    }


}
