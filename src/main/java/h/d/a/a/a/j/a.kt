package h.d.a.a.a.j

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Base for item providers whose rows are of type BaseNode.
 */
abstract class a : BaseItemProvider<BaseNode>()
