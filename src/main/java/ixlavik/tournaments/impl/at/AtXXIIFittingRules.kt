/*
 * Fitting rules for this tournament: which hulls may fly as flagship, which modules are banned,
 * and a buffer-tank limit on battleships. Each override adds its own restriction and then defers
 * to the base rules. fitModulesLegality merges the base per-module reasons with a group-count
 * check.
 */
package ixlavik.tournaments.impl.at

import eve.data.EveData
import eve.data.TypeGroup
import eve.data.types.ModuleType
import eve.data.types.ShipType
import ixlavik.tournaments.combineIllegalityReasons
import ixlavik.tournaments.isBattleship
import ixlavik.tournaments.moduleIllegalityByGroup
import ixlavik.tournaments.standardBattleshipBufferTankCheck

internal data object AtXXIIFittingRules : AllianceTournamentFittingRules("Alliance Tournament XXII") {
    /**
     * Any battleship except the Bhaalgorn may be the flagship.
     */
    override fun canBeFlagship(eveData: EveData, shipType: ShipType) =
        eveData.isBattleship(shipType) && shipType.name != "Bhaalgorn"

    /**
     * Two modules are banned by exact name on every ship, flagships included. The name checks come
     * first, so the base rules are only consulted for other modules.
     */
    override fun isModuleLegal(
        eveData: EveData,
        moduleType: ModuleType,
        shipType: ShipType,
        isFlagship: Boolean
    ): Boolean =
        moduleType.name != "ML-EKP 'Polybolos' Ballistic Control System" &&
                moduleType.name != "Large 'Atonement' Remote Shield Booster" &&
                super.isModuleLegal(eveData, moduleType, shipType, isFlagship)

    override fun fitModulesLegality(
        eveData: EveData,
        moduleTypes: List<ModuleType>,
        shipType: ShipType,
        isFlagship: Boolean
    ): List<String?> {
        val regularIllegality = super.fitModulesLegality(eveData, moduleTypes, shipType, isFlagship)

        // The first lambda gives each module group a maximum count. Non-battleships get
        // Int.MAX_VALUE, so they are never limited. Battleships may carry one armor plate and two
        // shield extenders.
        val battleshipBufferTankIllegality = moduleIllegalityByGroup(
            eveData,
            moduleTypes,
            {
                if (!eveData.isBattleship(shipType)) {
                    Int.MAX_VALUE
                } else {
                    when (it) {
                        eveData.groups.armorPlate -> 1
                        eveData.groups.shieldExtender -> 2
                        else -> Int.MAX_VALUE
                    }
                }
            },
            { group, countByGroup ->
                if (eveData.isBattleship(shipType)) {
                    // The reason text comes from the standard battleship buffer-tank check.
                    // Non-battleships yield null, meaning no reason.
                    standardBattleshipBufferTankCheck(
                        eveData,
                        group,
                        countByGroup
                    )
                } else {
                    null
                }
            }
        )

        // The base per-module reasons are merged with the buffer-tank reasons into one list.
        return combineIllegalityReasons(
            regularIllegality,
            battleshipBufferTankIllegality
        )
    }
}
