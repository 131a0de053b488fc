package com.sap.ip.me.webconsole.proxy.f4help;

/** Empty marker class without members. */
class OutputAccessTag {}
