/*
 * Prices and validates team compositions for this tournament. It builds on the alliance tournament
 * base rules with a ship-cost table and a cap of three copies per ship. Both total ship costs and
 * marginal costs go through shared duplicate-penalty helpers, which are fed by the per-size-class
 * penalty defined here. Legality adds a battleship limit to the base checks and merges both sets
 * of reasons.
 */
package ixlavik.tournaments.impl.at

import eve.data.EveData
import eve.data.types.ShipType
import ixlavik.tournaments.Composition
import ixlavik.tournaments.PointsCompositionRules
import ixlavik.tournaments.ShipSizeClass
import ixlavik.tournaments.combineIllegalityReasons
import ixlavik.tournaments.getSizeClass
import ixlavik.tournaments.isBattleship
import ixlavik.tournaments.marginalShipCostComputationWithDuplicatePenalty
import ixlavik.tournaments.shipIllegalityByKind
import ixlavik.tournaments.shipsCostWithDuplicatePenalty

internal class AtXXIICompositionRules(eveData: EveData) : AllianceTournamentCompositionRules(
    eveData,
    10,
    200,
    ShipCostByName,
    maxCopiesOfShip = 3
) {
    // Extra cost added for each duplicate of a ship, by its size class
    private fun penaltyForDuplicate(shipType: ShipType): Int =
        when (getSizeClass(eveData, shipType)) {
            // Frigates and corvettes carry no duplicate penalty, but logistics frigates do; a
            // duplicated battleship adds 4.
            ShipSizeClass.LOGI_FRIGATE -> 1
            ShipSizeClass.FRIGATE -> 0
            ShipSizeClass.CORVETTE -> 0
            ShipSizeClass.DESTROYER -> 1
            ShipSizeClass.LOGI_CRUISER -> 2
            ShipSizeClass.CRUISER -> 2
            ShipSizeClass.BATTLECRUISER -> 3
            ShipSizeClass.BATTLESHIP -> 4
            ShipSizeClass.INDUSTRIAL -> 2
            ShipSizeClass.OTHER -> 0
        }

    /**
     * The returned list is per ship: the shared helper combines the table price with the
     * size-class penalty, so repeated types may cost more.
     */
    override fun shipsCost(shipTypes: List<ShipType>): List<Int> =
        shipsCostWithDuplicatePenalty(shipTypes, shipCostByType, ::penaltyForDuplicate)

    /**
     * This passes the same table and penalty as shipsCost, so marginal and total costs follow one
     * pricing rule.
     */
    override fun marginalShipCostComputation(usedShipTypes: List<ShipType>): PointsCompositionRules.MarginalShipCostComputation =
        marginalShipCostComputationWithDuplicatePenalty(
            usedShipTypes,
            shipCostByType,
            ::penaltyForDuplicate
        )

    override fun compositionShipsIllegalityReason(
        eveData: EveData,
        composition: Composition
    ): List<String?> {
        val maxBattleships = 2
        // Flagship battleships are classed as "other", which has no limit, so only non-flagship
        // battleships count toward the cap of two. Three battleships including the flagship are
        // therefore legal.
        val battleshipIllegality = shipIllegalityByKind(
            eveData,
            composition,
            { "At most $maxBattleships battleships are allowed" },
            { ship ->
                if (eveData.isBattleship(ship.shipType) && !isFlagship(ship))
                    "battleship"
                else
                    "other"
            },
            { kind ->
                when (kind) {
                    "battleship" -> maxBattleships
                    else -> Int.MAX_VALUE
                }
            }
        )

        // The battleship-limit reasons are merged with the base class's per-ship reasons.
        return combineIllegalityReasons(
            battleshipIllegality,
            super.compositionShipsIllegalityReason(eveData, composition)
        )
    }
}
