/*
 * Loads item types from a comma-separated resource into an EveData that lists them and finds ships
 * by name. ShipType and ModuleType extend EveItemType, and TypeGroup is compared by value, so
 * groups read from the file match the Groups constants.
 */
package eve.data

import eve.data.types.*

data class TypeGroup(val name: String)

abstract class EveItemType(val name: String, val group: TypeGroup)

/** The item types of types.txt: one a line (category, group, meta group, name). */
class EveData(val itemTypes: List<EveItemType>) {
    val groups = Groups
    // Kept in file order, so callers may pick modules by position.
    val moduleTypes = itemTypes.filterIsInstance<ModuleType>()

    // Throws NoSuchElementException when no ship has exactly this name. ShipType has no equals
    // override, so the result is the very instance held in itemTypes.
    fun shipType(name: String) = itemTypes.first { it is ShipType && it.name == name } as ShipType

    object Groups {
        val battleship = TypeGroup("Battleship")
        val armorPlate = TypeGroup("Armor Plate")
        val shieldExtender = TypeGroup("Shield Extender")
        val remoteShieldBooster = TypeGroup("Remote Shield Booster")
        val remoteArmorRepairer = TypeGroup("Remote Armor Repairer")
    }

    companion object {
        /**
         * The resource is resolved relative to the EveData class, and a missing file fails on the
         * !!.
         */
        fun load() = EveData(EveData::class.java.getResource("types.txt")!!.readText().trim().lines().map {
            // A line with fewer than four fields throws, and fields past the fourth are dropped.
            // Each line builds its own TypeGroup, which still equals the Groups constant of that
            // name because TypeGroup is a data class.
            val (category, group, metaGroup, name) = it.split(',')
            if (category == "Ship") ShipType(name, TypeGroup(group)) else ModuleType(name, TypeGroup(group), metaGroup)
        })
    }
}
