// Stand-in for the Tingyun APM agent (not served by any registry): the trace slot the
// instrumented classes carry; nothing fills it.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
