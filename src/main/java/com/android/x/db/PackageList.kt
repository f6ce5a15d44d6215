/*
 * Room entity for the packages table that stores a list of package names as one JSON string;
 * insert and update pass it to App.dao, and the list accessors convert between that string and
 * List<String>.
 */
package com.android.x.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.x.app.App
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Entity(tableName = "packages")
class PackageList(

    @PrimaryKey(autoGenerate = true)
    var id : Long,

    var type: Int,

    // json:存入此实例的包名列表，序列化后的 json 数据
    var packages: String
){
    fun insert(){
        App.dao.insertPackages(this)
    }

    fun update(){
        App.dao.updatePackages(this)
    }

    fun getPackageList(): List<String> {
        return try {
            Json.decodeFromString(ListSerializer(String.serializer()), this.packages)
        } catch (e: Exception) {
            // Unparseable stored text reads as an empty list.
            emptyList()
        }
    }

    fun setPackageList(list: List<String>): PackageList {
        this.packages = Json.encodeToString(ListSerializer(String.serializer()), list)
        return this
    }
}
