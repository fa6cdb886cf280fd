package app.gate.timer

/** The start-up's timer gate; the start-up only holds it. */
object TimerGate
