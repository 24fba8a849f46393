/*
 * Builds Alliance Tournament rules on the shared helpers. The composition rules turn name-keyed
 * costs into ship-type keys and flag ships over the per-type copy limit or the total count. The
 * fitting rules flag modules a ship may not carry.
 */
package ixlavik.tournaments.impl.at

import eve.data.EveData
import eve.data.types.*
import ixlavik.tournaments.*

internal abstract class AllianceTournamentCompositionRules(
    val eveData: EveData,
    val maxShipCount: Int,
    val maxPoints: Int,
    shipCostByName: Map<String, Int>,
    val maxCopiesOfShip: Int
) : PointsCompositionRules {
    // Each name goes through eveData.shipType, so an unknown name throws at construction. The keys
    // are this EveData's instances, so cost lookups need ship types from the same EveData.
    val shipCostByType = shipCostByName.mapKeys { eveData.shipType(it.key) }

    fun isFlagship(ship: Composition.Ship) = ship.isFlagship

    // Runs two counts in ship order, one keyed by type name for copies and one with a single kind
    // for the total, then merges each ship's two reasons.
    open fun compositionShipsIllegalityReason(eveData: EveData, composition: Composition) = combineIllegalityReasons(
        shipIllegalityByKind(eveData, composition, { "At most $maxCopiesOfShip of $it are allowed" },
            { it.shipType.name }, { maxCopiesOfShip }),
        shipIllegalityByKind(eveData, composition, { "At most $maxShipCount ships are allowed" }, { "" }, { maxShipCount })
    )
}

/** Sample points, not the published AT XXII table. */
internal object ShipCostByName : Map<String, Int> by mapOf(
    "Ibis" to 1, "Rifter" to 3, "Deacon" to 8, "Thrasher" to 5, "Caracal Navy Issue" to 12,
    "Scimitar" to 20, "Hurricane" to 13, "Badger" to 2, "Caldari Shuttle" to 1, "Raven" to 18,
    "Megathron" to 19, "Bhaalgorn" to 22
)

internal abstract class AllianceTournamentFittingRules(val name: String) {
    abstract fun canBeFlagship(eveData: EveData, shipType: ShipType): Boolean

    /** Officer modules only on the flagship. */
    open fun isModuleLegal(eveData: EveData, moduleType: ModuleType, shipType: ShipType, isFlagship: Boolean) =
        isFlagship || moduleType.metaGroup != "Officer"

    /**
     * Returns one entry per module in input order, null where the module is legal.
     */
    open fun fitModulesLegality(eveData: EveData, moduleTypes: List<ModuleType>, shipType: ShipType, isFlagship: Boolean) =
        moduleTypes.map { if (isModuleLegal(eveData, it, shipType, isFlagship)) null else "Not allowed on this ship" }
}
