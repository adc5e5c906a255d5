/*
 * Empty listener type that SingleSDK.login accepts; the shown callers pass null.
 */
package prj.chameleon.channelapi;

public interface IAccountActionListener {
}
