package adapter.kuaishou.impl.agent;

/** The Kuaishou adapter's agent for draw ads: their loads report straight to the request, so it keeps nothing. */
public class KsDrawAgent {
}
