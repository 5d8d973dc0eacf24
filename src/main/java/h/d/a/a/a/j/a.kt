package h.d.a.a.a.j

import com.chad.library.adapter.base.provider.BaseItemProvider
import h.d.a.a.a.f.c.b_2

/**
 * Base for item providers whose rows are of type b_2.
 */
abstract class a : BaseItemProvider<b_2>()
