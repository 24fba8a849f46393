/*
 * Checks the AT XXII rules against the loaded item data: duplicate-penalised costs, marginal costs
 * agreeing with total costs, the ship count and copy limits, and flagship and module legality.
 */
package ixlavik.tournaments.impl.at

import ixlavik.IxlavikContext.eveData
import ixlavik.tournaments.Composition
import org.junit.Assert.*
import org.junit.Test

class AtXXIIRulesTest {
    private val rules = AtXXIICompositionRules(eveData)
    private val raven = eveData.shipType("Raven")

    @Test
    fun costs() {
        val used = listOf("Deacon", "Deacon", "Raven", "Rifter", "Raven", "Rifter").map(eveData::shipType)
        // Second copies cost more: Deacon goes from 8 to 9 and Raven from 18 to 22, while Rifter
        // stays at 3.
        assertEquals(listOf(8, 9, 18, 3, 22, 3), rules.shipsCost(used))
        // For every priced type, the marginal cost must equal the rise in summed costs after
        // appending that type.
        for (added in rules.shipCostByType.keys)
            assertEquals(rules.shipsCost(used + added).sum() - rules.shipsCost(used).sum(),
                rules.marginalShipCostComputation(used).costOfAdding(added))
    }

    @Test
    fun compositionLegality() {
        val ship = Composition.Ship(raven)
        fun reasons(vararg ships: Composition.Ship) = rules.compositionShipsIllegalityReason(eveData, Composition(ships.toList()))
        // A flagship Raven plus two plain Ravens are all legal.
        assertEquals(listOf(null, null, null), reasons(ship.copy(isFlagship = true), ship, ship))
        val third = "At most 2 battleships are allowed"
        // With four plain Ravens, the third breaks the battleship limit, and the fourth breaks the
        // copy limit as well, its two reasons joined with "; ".
        assertEquals(listOf(null, null, third, "$third; At most 3 of Raven are allowed"), reasons(ship, ship, ship, ship))
    }

    @Test
    fun fittingLegality() {
        assertFalse(AtXXIIFittingRules.canBeFlagship(eveData, eveData.shipType("Bhaalgorn")))
        assertTrue(AtXXIIFittingRules.canBeFlagship(eveData, raven))
        // Officer module, banned module, armor plate
        val (officer, banned, plate) = listOf(8, 2, 4).map { eveData.moduleTypes[it - 1] }
        // The modules above are picked by 1-based position in moduleTypes, so reordering types.txt
        // changes them. Returns true wherever a module is flagged.
        fun illegal(isFlagship: Boolean, vararg modules: eve.data.types.ModuleType, ship: String = "Raven") =
            AtXXIIFittingRules.fitModulesLegality(eveData, modules.toList(), eveData.shipType(ship), isFlagship).map { it != null }
        // On a flagship the officer module passes, but the banned one is still flagged.
        assertEquals(listOf(false, true), illegal(true, officer, banned))
        assertEquals(listOf(true, true, true), illegal(false, officer, plate, plate))
        // The same two plates are legal on a Caracal Navy Issue.
        assertEquals(listOf(false, false), illegal(false, plate, plate, ship = "Caracal Navy Issue"))
    }
}
