package adapter.kuaishou.impl.agent;

/** The Kuaishou adapter's agent for template feed ads: their loads report straight to the request, so it keeps nothing. */
public class KsMsgModelAgent {
}
