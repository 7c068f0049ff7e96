/*
 * Room DAO over the Ambient table, where the ambients of a plant form a tree: a row with a NULL
 * id_parent is a root, and every other row points to its parent through id_parent. Most queries
 * are scoped by id_plant. Lookups come either as LiveData or Flow, which Room re-runs whenever the
 * table changes, or as Sync and plain calls that block the calling thread. Inserts, updates and
 * deletes go through Room's generated code, keyed on the entity's primary key.
 */
package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.Ambient
import kotlinx.coroutines.flow.Flow

@Dao
interface AmbientDao {
	/**
	 * Roots are found with IS NULL because a comparison such as id_parent = NULL is never true in
	 * SQL. getSubAmbients called with a null idParent therefore returns nothing and cannot replace
	 * this query.
	 */
	@Query("SELECT * FROM Ambient WHERE id_parent IS NULL AND id_plant = :idPlant")
	fun getRootAmbients(idPlant: String) : LiveData<MutableList<Ambient>>

	/**
	 * LIKE against a numeric id with no wildcards acts as equality on its text form, so 12 matches
	 * id_ambient 12 and not 120. A null idAmbient matches no row, and the LiveData then emits
	 * null.
	 */
	@Query("SELECT * FROM Ambient WHERE id_ambient LIKE :idAmbient AND id_plant = :idPlant")
	fun getAmbient(idAmbient: Long?, idPlant: String) : LiveData<Ambient>

	@Query("SELECT * FROM Ambient WHERE id_ambient LIKE :idAmbient AND id_plant = :idPlant")
	fun getAmbientSync(idAmbient: Long?, idPlant: String) : Ambient
	/**
	 * Returns the SQLite rowid of the new row.
	 */
	@Insert
	fun insert(ambient: Ambient): Long

	@Update
	fun update(ambient: Ambient)

	@Delete
	fun delete(ambient: Ambient)

	/**
	 * Returns the children of one ambient within a plant. getAmbients runs the identical query and
	 * differs only in returning a read-only List.
	 */
	@Query("SELECT * FROM Ambient WHERE id_parent LIKE :idParent AND id_plant = :idPlant")
	fun getSubAmbients(idParent: Long?, idPlant: String) : LiveData<MutableList<Ambient>>

	@Query("SELECT * FROM Ambient WHERE id_parent LIKE :idParent AND id_plant = :idPlant")
	fun getAmbients(idParent: Long?, idPlant: String) : LiveData<List<Ambient>>

	/**
	 * Takes idPlant first, unlike the LiveData variants, and matches it with LIKE, so % or _ in a
	 * plant id act as wildcards and ASCII case is ignored.
	 */
	@Query("SELECT * FROM Ambient WHERE id_plant LIKE :idPlant AND id_parent LIKE :idParent")
	fun getSubAmbientsFlow(idPlant: String, idParent: Long?): Flow<MutableList<Ambient>>

	@Query("SELECT * FROM Ambient WHERE id_plant LIKE :idPlant AND id_parent LIKE :idParent")
	fun getSubAmbientsSync(idPlant: String, idParent: Long?) : MutableList<Ambient>

	/**
	 * Not scoped to a plant: if several plants hold the same id_ambient, ORDER BY name decides
	 * which row comes first, and Room hands back that first row.
	 */
	@Query("SELECT * FROM ambient WHERE id_ambient = :idAmbient ORDER BY name")
	fun getAmbientById(idAmbient: Long) : Ambient

	/**
	 * A null idParent makes the parent test true, so the name is matched anywhere in the plant;
	 * with idParent 5, only children of ambient 5 qualify. Name equality here is case-sensitive.
	 */
	@Query("SELECT * FROM Ambient WHERE id_plant = :idPlant AND name = :ambientName AND (:idParent IS NULL OR id_parent = :idParent)")
	fun getAmbientByNameSync(idPlant: String, ambientName: String, idParent: Long?): Ambient

	/**
	 * Plain = keeps SQLite's default binary collation, so "Kitchen" and "kitchen" differ.
	 * getExistingAmbientByNameSync below uses LIKE, which ignores ASCII case, and it also needs a
	 * non-null idParent to match.
	 */
	@Query("SELECT * FROM Ambient WHERE id_plant = :idPlant AND name = :ambientName")
	fun getExistingAmbientByNameCaseSensitiveSync(idPlant: String, ambientName: String): Ambient?

	@Query("SELECT * FROM Ambient WHERE id_plant = :idPlant AND name LIKE :ambientName AND id_parent = :idParent")
	fun getExistingAmbientByNameSync(idPlant: String, ambientName: String, idParent: Long?): Ambient?

	@Query("SELECT * FROM Ambient WHERE id_ambient IN (:ids) AND id_plant = :idPlant")
	fun getAmbientSyncByList(ids: List<Long?>, idPlant: String) : List<Ambient>

	/**
	 * Keys the update on the id column rather than on id_ambient, which the lookups above use. If
	 * no row matches, nothing changes.
	 */
	@Query("UPDATE AMBIENT set name = :ambientName where id = :ambientId and id_plant = :idPlant")
	fun updateAmbientName(ambientId: Long?, ambientName: String, idPlant: String)

	/**
	 * Counts children in one plant only, since ambient ids repeat across plants.
	 */
	@Query("SELECT COUNT(id) FROM Ambient WHERE id_parent LIKE :idAmbient AND id_plant = :idPlant")
	fun getSubAmbientsCountSync(idAmbient: Long?, idPlant: String) : Int

	/**
	 * Observable form of getSubAmbientsCountSync. COUNT yields 0, not null, for an ambient with no
	 * children.
	 */
	@Query("SELECT COUNT(id) FROM Ambient WHERE id_parent LIKE :idAmbient AND id_plant = :idPlant")
	fun getSubAmbientsCount(idAmbient: Long?, idPlant: String) : LiveData<Int>

	/**
	 * Root of the plant's tree. If more than one root exists, Room returns the first row SQLite
	 * yields.
	 */
	@Query("SELECT * FROM AMBIENT WHERE id_plant LIKE :idPlant AND id_parent IS NULL")
	fun getPlantRootAmbient(idPlant: String) : Ambient

	/**
	 * The Flow re-queries each time the Ambient table changes, even when the change is to rows of
	 * other plants.
	 */
	@Query("SELECT * FROM Ambient WHERE id_plant = :idPlant")
	fun getAllPlantAmbients(idPlant: String) : Flow<List<Ambient>>

	@Query("SELECT * FROM Ambient WHERE id_plant = :idPlant")
	fun getAllPlantAmbientsSync(idPlant: String) : List<Ambient>

	/**
	 * Returns the same rows as getAllPlantAmbientsSync.
	 */
	@Query("SELECT * FROM AMBIENT WHERE id_plant = :idPlant")
	fun getAmbientsForBackup(idPlant: String) : List<Ambient>

	/**
	 * Largest id_ambient in the plant; SQL MAX yields NULL when the plant has no ambients.
	 */
	@Query("SELECT MAX(id_ambient) from AMBIENT where id_plant = :idPlant")
	fun getMaxId(idPlant: String) : Long
}
