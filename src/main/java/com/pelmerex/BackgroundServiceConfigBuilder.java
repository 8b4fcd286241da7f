/*
 * Immutable BackgroundServiceConfig produced by its nested Builder. The Builder collects the
 * top-notification flag, title, content and action through chained setters. build validates those
 * values and then copies them into a new instance through the private constructor. Validation
 * applies only when the top notification is enabled, so a disabled configuration may leave title,
 * content and action null.
 */
package com.pelmerex;

public class BackgroundServiceConfigBuilder implements BackgroundServiceConfig {

    private boolean isTopNotification = false;
    private TopNotificationAction action;
    private String title;
    private String content;

    /**
     * Private, so instances come only from Builder.build, after checkData has run.
     */
    private BackgroundServiceConfigBuilder(Builder builder) {
        this.isTopNotification = builder.isTopNotification;
        this.title = builder.title;
        this.content = builder.content;
        this.action = builder.action;
    }

    @Override
    public boolean showTopNotification() {
        return isTopNotification;
    }

    @Override
    public String getTopNotificationTitle() {
        return title;
    }

    @Override
    public String getTopNotificationContent() {
        return content;
    }

    @Override
    public TopNotificationAction getTopNotificationAction() {
        // Falls back to OPEN_APP when no action was set, which build allows only when the top
        // notification is disabled.
        return action==null?TopNotificationAction.OPEN_APP:action;
    }

    public static class Builder implements BackgroundServiceConfig.Builder {

        private boolean isTopNotification = false;
        private TopNotificationAction action;
        private String title;
        private String content;

        @Override
        public BackgroundServiceConfig.Builder withTopNotification() {
            // withoutTopNotification resets the flag, so the last of the two calls wins.
            this.isTopNotification = true;
            return this;
        }

        @Override
        public BackgroundServiceConfig.Builder withoutTopNotification() {
            this.isTopNotification = false;
            return this;
        }

        @Override
        public BackgroundServiceConfig.Builder withTopNotificationTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public BackgroundServiceConfig.Builder withTopNotificationContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public BackgroundServiceConfig.Builder withTopNotificationAction(TopNotificationAction action) {
            this.action = action;
            return this;
        }

        @Override
        public BackgroundServiceConfig build() throws ConfigurationException {
            // Throws ConfigurationException before any instance is created if a required value is
            // missing.
            this.checkData();

            return new BackgroundServiceConfigBuilder(this);
        }

        private void checkData() throws ConfigurationException {
            // The checks run title, then content, then action, so when all three are missing the
            // title error is reported. Only null is rejected; empty strings pass.
            if (isTopNotification == true) {
                this.checkTitle();
                this.checkContent();
                this.checkAction();
            }
        }

        private void checkAction() throws ConfigurationException {
            if (action == null) {
                throw new ConfigurationException("Action value is needed!");
            }
        }

        private void checkContent() throws ConfigurationException {
            if (content == null) {
                throw new ConfigurationException("Content value is needed!");
            }
        }

        private void checkTitle() throws ConfigurationException {
            if (title == null) {
                throw new ConfigurationException("Title value is needed!");
            }
        }
    }
}
