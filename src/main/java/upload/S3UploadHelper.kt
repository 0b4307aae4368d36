package upload

/** The modules name the profile-photo uploader under this package. */
typealias S3UploadHelper = app.upload.S3UploadHelper
