/*
 * Provides the rule building blocks a tournament uses: ship size classes, per-ship costs with a
 * duplicate penalty, and per-ship and per-module illegality lists. Every list returned is
 * index-aligned with its input, with null meaning legal. Callers show entry i beside ship or
 * module i, and combineIllegalityReasons merges two such lists entry by entry.
 */
package ixlavik.tournaments

import eve.data.*
import eve.data.types.*
import ixlavik.fits.FitHandle

enum class ShipSizeClass(val group: String = "") {
    CORVETTE("Corvette"), FRIGATE("Frigate"), LOGI_FRIGATE("Logistics Frigate"), DESTROYER("Destroyer"), CRUISER("Cruiser"),
    LOGI_CRUISER("Logistics"), BATTLECRUISER("Combat Battlecruiser"), BATTLESHIP("Battleship"), INDUSTRIAL("Industrial"), OTHER
}

/**
 * OTHER's group is empty, so it matches only a group with an empty name; otherwise it serves as
 * the fallback.
 */
fun getSizeClass(eveData: EveData, shipType: ShipType) =
    ShipSizeClass.entries.firstOrNull { it.group == shipType.group.name } ?: ShipSizeClass.OTHER

/**
 * TypeGroup equality is by name, so a group read from the resource matches groups.battleship.
 */
fun EveData.isBattleship(shipType: ShipType) = shipType.group == groups.battleship

data class Composition(val ships: List<Ship>) {
    data class Ship(val shipType: ShipType, val fit: FitHandle? = null, val isFlagship: Boolean = false)
}

interface PointsCompositionRules {
    fun shipsCost(shipTypes: List<ShipType>): List<Int>

    fun marginalShipCostComputation(usedShipTypes: List<ShipType>): MarginalShipCostComputation

    fun interface MarginalShipCostComputation {
        fun costOfAdding(shipType: ShipType): Int
    }
}

/** Each ship costs its listed cost, plus [penaltyForDuplicate] where its type came earlier. */
fun shipsCostWithDuplicatePenalty(
    shipTypes: List<ShipType>,
    shipCostByType: Map<ShipType, Int>,
    penaltyForDuplicate: (ShipType) -> Int
) = shipTypes.mapIndexed { index, shipType ->
    shipCostByType.getValue(shipType) + if (shipType in shipTypes.take(index)) penaltyForDuplicate(shipType) else 0
}

fun marginalShipCostComputationWithDuplicatePenalty(
    usedShipTypes: List<ShipType>,
    shipCostByType: Map<ShipType, Int>,
    penaltyForDuplicate: (ShipType) -> Int
) = PointsCompositionRules.MarginalShipCostComputation {
    // Appends the candidate and takes the last cost. For example, with used [Raven], a cost of 18
    // and a penalty of 4, adding a Raven gives 22, while an unused type costs only its listed
    // price. getValue throws for a type with no cost entry.
    shipsCostWithDuplicatePenalty(usedShipTypes + it, shipCostByType, penaltyForDuplicate).last()
}

fun shipIllegalityByKind(
    eveData: EveData,
    composition: Composition,
    reason: (String) -> String,
    kindOf: (Composition.Ship) -> String,
    maxOfKind: (String) -> Int
): List<String?> {
    // Counts are running totals in ship order. With a limit of 3, the first three ships of a kind
    // get null and only the fourth and later get the reason.
    val countByKind = mutableMapOf<String, Int>()
    return composition.ships.map {
        val kind = kindOf(it)
        // merge stores and returns the new count here, so the !! never fails. A kindOf that
        // returns one constant, as "" does, turns this into a limit on total ships.
        if (countByKind.merge(kind, 1, Int::plus)!! > maxOfKind(kind)) reason(kind) else null
    }
}

/**
 * Pairs entries by index: two reasons join as "a; b", a single reason stays as it is, and two
 * nulls stay null. zip stops at the shorter list.
 */
fun combineIllegalityReasons(first: List<String?>, second: List<String?>) =
    first.zip(second) { a, b -> listOfNotNull(a, b).joinToString("; ").ifEmpty { null } }

fun moduleIllegalityByGroup(
    eveData: EveData,
    moduleTypes: List<ModuleType>,
    maxOfGroup: (TypeGroup) -> Int,
    reason: (TypeGroup, Map<TypeGroup, Int>) -> String?
): List<String?> {
    // Unlike shipIllegalityByKind, these counts are totals over the whole fit, so every module of
    // an over-limit group is flagged, not only the excess ones.
    val countByGroup = moduleTypes.groupingBy { it.group }.eachCount()
    // The !! holds because every group was counted from this same list; reason may itself return
    // null.
    return moduleTypes.map { if (countByGroup[it.group]!! > maxOfGroup(it.group)) reason(it.group, countByGroup) else null }
}

fun standardBattleshipBufferTankCheck(eveData: EveData, group: TypeGroup, countByGroup: Map<TypeGroup, Int>) =
    "Too many ${group.name} modules for a battleship: ${countByGroup[group]} fitted"
