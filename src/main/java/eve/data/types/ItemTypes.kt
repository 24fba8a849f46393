package eve.data.types

import eve.data.*

class ShipType(name: String, group: TypeGroup) : EveItemType(name, group)

/** [metaGroup]: Tech I, Tech II, Faction or Officer. */
class ModuleType(name: String, group: TypeGroup, val metaGroup: String) : EveItemType(name, group)
