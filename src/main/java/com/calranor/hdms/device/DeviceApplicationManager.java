package com.calranor.hdms.device;

import com.calranor.hdms.base.DeviceBaseManager;

import java.util.List;

/**
 * Application Manager
 */
public class DeviceApplicationManager extends DeviceBaseManager {
    /**
     * release() overrides the base manager's hook but throws on every call, so any teardown path
     * that calls it must expect an unchecked RuntimeException. Because the exception is unchecked,
     * no throws clause is needed here.
     */
    @Override
    public void release() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Install package
     * @param packagePath Path of the package file
     */
    public void installPackage(String packagePath) {
        // Every public method in this class throws RuntimeException("Stub!") on entry, before it
        // reads its arguments. A null, empty or malformed path therefore gives the same outcome as
        // a valid one.
        throw new RuntimeException("Stub!");
    }

    /**
     * Uninstall package
     * @param packageName Package to uninstall
     */
    public void uninstallPackage(String packageName) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Clear the application cache
     * @param packageName Package whose data is cleared
     * @param userId 0
     */
    public void clearPackageData(String packageName, int userId) {
        // userId is accepted but never read. The call throws whatever value is passed, including
        // the 0 named in the javadoc.
        throw new RuntimeException("Stub!");
    }

    /**
     * Kill the background running application
     * @param packageName Package to kill
     */
    public void killApplicationProcess(String packageName) {
        throw new RuntimeException("Stub!");
    }

    /**
     * When the home key of the app in the black and white list jumps to the launcher, and the back button jumps back to the app, it needs to call addSingleApp before the application 8+ startActivity is called.
     * @param packageName Package of the app
     */
    public boolean addSingleApp(String packageName) {
        // addSingleApp and clearSingleApp are documented as a pair around startActivity. Both
        // throw here, so no boolean ever reaches the caller and no pairing state is kept between
        // the two calls.
        throw new RuntimeException("Stub!");
    }

    /**
     * After the home page is returned to the app, clearSingleApp needs to be called to release.
     * @param packageName Package of the app
     */
    public boolean clearSingleApp(String packageName) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Disable packages installed from a specific source
     * @param sources Supported: installerPackageName, installerOriginatingPackageName, installerInitiatingPackageName
     * @return The installation source that has been set is an invalid value.
     */
    public boolean disableInstallSource(List<String> sources) {
        // No value is returned from this body, so the javadoc's meaning for the boolean cannot be
        // observed. An empty or null sources list throws the same way.
        throw new RuntimeException("Stub!");
    }

    /**
     * Allows packages from a specific source to be installed
     * @param sources Supported: installerPackageName, installerOriginatingPackageName, installerInitiatingPackageName
     * @return The installation source that has been set is an invalid value.
     */
    public boolean enableInstallSource(List<String> sources) {
        throw new RuntimeException("Stub!");
    }

    /**
     * This method is package-private and has no javadoc, so only code in com.calranor.hdms.device
     * can call it. Like its public neighbours, it throws.
     */
    List<String> getInstallPackageSourceWhiteList() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Add to the white list of installed apks
     * The priority of white list and black list: The white list is preferred. If the white list option exists in the white list and black list at the same time, the white list will prevail.
     * @param packageNames Packages to add
     */
    public boolean addInstallPackageWhiteList(List<String> packageNames) {
        // The whitelist-over-blacklist priority described above is not enforced in this class. No
        // list is stored, and the add, remove and get methods for both lists all throw.
        throw new RuntimeException("Stub!");
    }

    /**
     * Delete the white list of installed apks
     * @param packageNames Packages to remove
     */
    public boolean removeInstallPackageWhiteList(List<String> packageNames) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the whitelist of installed apk names
     * @return List of package names in whitelist
     */
    public List<String> getInstallPackageWhiteList() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Add to the black list of installed apks
     * @param packageNames Packages to add
     */
    public boolean addInstallPackageBlackList(List<String> packageNames) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Delete the black list of installed apks
     * @param packageNames Packages to remove
     */
    public boolean removeInstallPackageBlackList(List<String> packageNames) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the blacklist of installed apk names
     * @return  List of package names in blacklist
     */
    public List<String> getInstallPackageBlackList() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Prohibit uninstallation of apk,can not uninstall in Setting、Launcher...
     * @param packageNames Packages to protect
     */
    public boolean addDisallowedUninstallPackages(List<String> packageNames) {
        // Duplicate or unknown package names are not filtered here. The list is never read before
        // the exception.
        throw new RuntimeException("Stub!");
    }

    /**
     * Allow uninstallation of apk
     * @param packageNames Packages to release
     */
    public boolean removeDisallowedUninstallPackages(List<String> packageNames) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the list of packages that are prohibited from uninstallation
     */
    public List<String> getDisallowedUninstallPackageList() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Settings up a Persistent application. It will run the app, when exit the app, it will run it again. It a high privilege so it cannot kill it.
     * @param packageNames Packages to add
     */
    public boolean addPersistentApp(List<String> packageNames) {
        // No persistent-app state is kept in this object, so getPersistentApp cannot report what
        // this call was given.
        throw new RuntimeException("Stub!");
    }

    /**
     * Remove the Persistent application. 
     * @param packageNames Packages to remove
     */
    public boolean removePersistentApp(List<String> packageNames) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get Persistent Application list
     */
    public List<String> getPersistentApp() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set the Application Forbid Running list,if set to true, forbid opening some applications, include launcher,setting and some 3rd party applications
     * @param packageNames Packages to add
     */
    public boolean addDisallowedRunningApp(List<String> packageNames) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Remove the Application Forbid Running list
     * @param packageNames Packages to remove
     */
    public boolean removeDisallowedRunningApp(List<String> packageNames) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get Application Forbid Running list
     */
    public List<String> getDisallowedRunningApp() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set Location package or its Location activity, if set activityName = null or"", set all activities of the pacakgeName; enight, it will start the specified Location when it start.
     * @param packageName Package to set
     * @param activityName Activity to set
     */
    public boolean setSelfRunningApp(String packageName, String activityName) {
        // There is no branch on activityName being null or "". The method throws before either
        // argument is inspected.
        throw new RuntimeException("Stub!");
    }

    /**
     * Remove Location package or its Location activity
     * @param packageName Package to remove
     * @param activityName Activity to remove
     */
    public boolean deleteSelfRunningApp(String packageName, String activityName) {
        throw new RuntimeException("Stub!");
    }

    /**
     *Get Location package or its Location activity
     */
    public List<String> getSelfRunningApp() {
        throw new RuntimeException("Stub!");
    }
}
