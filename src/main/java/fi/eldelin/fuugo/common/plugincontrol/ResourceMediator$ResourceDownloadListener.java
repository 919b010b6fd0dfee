package fi.eldelin.fuugo.common.plugincontrol;
